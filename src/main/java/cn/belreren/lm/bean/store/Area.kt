/*
 * Region tree node: each area nests its child areas in edsAddrList.
 */
package cn.belreren.lm.bean.store

data class Area(
    val code: String = "",
    val edsAddrList: List<Area> = arrayListOf(),
    val name: String = "",
    val parentId: Int = 0
)
