/*
 * Holds one merchant store account record as an immutable data class, with its contact, region,
 * login and state fields. Every field has a default, so it can be built with no arguments.
 */
package cn.belreren.lm.bean.store

/**
 * The Any? fields default to a new plain Any() object rather than null, so they are null only when
 * null is passed in explicitly.
 */
data class UserStore(
    //注册时间
    val addDate: String = "",
    //详细地址
    val areaAddress: String = "",
    val areaId: Any? = Any(),
    val cityId: Any? = Any(),
    //联系电话
    val contactPhone: String = "",
    //联系人名字
    val contacts: String = "",
    val coordinate: Any? = Any(),
    val idCard: String = "",
    val licensePath: Any? = Any(),
    val machineCode: String = "",
    val pollCode: Any? = Any(),
    val provinceId: Any? = Any(),
    //商户账号
    val storeAccount: String = "",
    val storeCode: Any? = Any(),
    //商户id
    val storeId: String = "",
    //商户名
    val storeName: String = "",
    val storePwd: String = "",
    //商户状态
    val storeState: Int = 0,
    val storeType: Any? = Any(),
    val streetsId: Any? = Any(),
    val token: String = "",
    //用户id
    val userId: String = ""
)
