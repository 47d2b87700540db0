/*
 * Serializable wrapper holding a list of PropertiesItem entries, empty by default.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

class Properties : Serializable {

    val properties: MutableList<PropertiesItem> = mutableListOf()

}
