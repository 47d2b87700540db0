/*
 * Login result; machineName and machineRemark stay writable, and storeDto must always be passed.
 */
package cn.belreren.cm.bean.store

data class LoginData(
    val newStoreName: String = "",
    val oldStoreName: String = "",
    val showBind: Boolean = false,
    var machineName: String = "",
    var machineRemark: String = "",
    val username: String = "",
    val storeDto: UserStore
)
