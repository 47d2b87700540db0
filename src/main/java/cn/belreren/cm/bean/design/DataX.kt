/*
 * Same fields as Data but a separate type, so never equal to it.
 */
package cn.belreren.cm.bean.design

data class DataX(
    val value: String,
    val vid: String
)
