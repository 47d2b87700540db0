/*
 * Four read-only store strings, initialised empty with no constructor parameters.
 */
package cn.belreren.cm.bean.store

class Store {
    val address: String = ""
    val phone: String = ""
    val name: String = ""
    val logo: String = ""
}
