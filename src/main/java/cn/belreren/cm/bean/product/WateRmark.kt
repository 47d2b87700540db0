/*
 * Immutable record; since every field has a default, a no-argument constructor also exists.
 */
package cn.belreren.cm.bean.product

data class WateRmark(
    val addDate: String = "",
    val imgUrl: Any? = Any(),
    val title: String = "",
    val type: Int = 0,
    val userId: String = ""
)
