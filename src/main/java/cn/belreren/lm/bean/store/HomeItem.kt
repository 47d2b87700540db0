/*
 * Describes one home menu entry by name, path, scene and param.
 */
package cn.belreren.lm.bean.store

data class HomeItem(
    val param: String = "",
    val name: String = "",
    val path: String = "",
    val scene: String = ""
)
