/*
 * Tree node of areas: each Area nests its child areas inside edsAddrList.
 */
package cn.belreren.cm.bean.store

data class Area(
    val code: String = "",
    val edsAddrList: List<Area> = arrayListOf(),
    var name: String = "",
    val parentId: Int = 0
)
