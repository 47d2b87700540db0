/*
 * Serializable key/name/value entry with sort and status integers, all defaulting to empty or
 * zero.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

data class PropertiesItem(val key : String = "" ,
                          val name : String = "",
                          val sort : Int = 0,
                          val status : Int = 0,
                          val value : String = "") : Serializable
