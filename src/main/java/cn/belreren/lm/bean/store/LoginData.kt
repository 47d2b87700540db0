/*
 * Login result with store names, a bind flag and a required store.
 */
package cn.belreren.lm.bean.store

data class LoginData(
    val newStoreName: String = "",
    val oldStoreName: String = "",
    val showBind: Boolean = false,
    val storeDto: UserStore,
)
