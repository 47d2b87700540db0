/*
 * Immutable image record with integer base-image and show flags, a path and a sort string.
 */
package cn.belreren.cm.bean.design

data class MimgPath(
        val isBaseImage: Int,
        val isShow: Int,
        val path: String,
        val sort: String
)
