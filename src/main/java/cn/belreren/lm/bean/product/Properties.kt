/*
 * Serializable wrapper around a list of PropertiesItem entries that starts empty.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

class Properties : Serializable {

    val properties = mutableListOf<PropertiesItem>()

}
