/*
 * Immutable value and vid pair, equal when both strings match.
 */
package cn.belreren.cm.bean.design

data class Data(
    val value: String,
    val vid: String
)
