/*
 * Immutable record of an image path and its sort position.
 */
package cn.belreren.cm.bean.design

data class DimagePath(
        val path: String,
        val sort: Int
)
