/*
 * Serializable key, name and value entry with integer sort and status, defaulting to empty or
 * zero.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

data class PropertiesItem(
    val key: String = "",
    val name: String = "",
    val sort: Int = 0,
    val status: Int = 0,
    val value: String = ""
) : Serializable
