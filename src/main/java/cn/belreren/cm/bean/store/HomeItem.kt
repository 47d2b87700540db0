/*
 * One menu entry of four strings, each defaulting to empty.
 */
package cn.belreren.cm.bean.store

data class HomeItem(
    val param: String = "",
    val name: String = "",
    val path: String = "",
    val scene: String = "",
)
