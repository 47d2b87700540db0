/*
 * Immutable version record whose defaults allow construction with no arguments.
 */
package cn.belreren.lm.bean

data class Version (val apkSize: String = "", val force: Boolean = false, val newVersionTip: String = "", val url: String = "", val version: String = "", val versionCode: Int = 0)
