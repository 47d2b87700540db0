/*
 * Holds one store account's details as an immutable data class, mixing string and integer fields
 * with loosely typed Any? fields.
 */
package cn.belreren.cm.bean.store

data class UserStore(
        val addDate: String = "",
        val areaAddress: String = "",
        val areaId: Any? = Any(),
        val cityId: Any? = Any(),
        val contactPhone: String = "",
        val contacts: String = "",
        val coordinate: Any? = Any(),
        val idCard: String = "",
        val licensePath: Any? = Any(),
        val machineCode: String = "",
        val pollCode: Any? = Any(),
        val provinceId: Any? = Any(),
        val storeAccount: String = "",
        val storeCode: Any? = Any(),
        val storeId: String = "",
        val storeName: String = "",
        val storePwd: String = "",
        val storeState: Int = 0,
        val storeType: Any? = Any(),
        val streetsId: Any? = Any(),
        val token: String = "",
        val userId: String = "",
        val characterId: Int = 0
)
