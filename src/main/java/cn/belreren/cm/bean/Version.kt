/*
 * Immutable, fully defaulted version record: name and code, download url and size, force flag, tip
 * text, developer settings.
 */
package cn.belreren.cm.bean

data class Version(
    val apkSize: String = "",
    val canDev: Boolean = false,
    val devPsw: String = "",
    val force: Boolean = false,
    val newVersionTip: String = "",
    val url: String = "",
    val version: String = "",
    val versionCode: Int = 0,
    val appUseType: String = ""
)
