/*
 * Holds a store's address, phone, name and logo, all defaulting to empty.
 */
package cn.belreren.lm.bean.store

class Store {
    val address: String = ""
    val phone: String = ""
    val name: String = ""
    val logo: String = ""
}
