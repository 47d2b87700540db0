/*
 * Mutable, serializable delivery address record whose area levels are each stored as a code plus a
 * name pair.
 */
package cn.belreren.lm.bean.store

import java.io.Serializable

class Address : Serializable {

    var deladdrId: String = ""//地址id
    var storeId: String = ""
    var egoubaoId: String = ""
    var email: String = ""
    var receiver: String = ""
    var mobilePhone: String = ""
    var address: String = ""
    var alias: String = ""
    var areaProvince: String = ""
    var areaProvincesName: String = ""
    var areaCity: String = ""
    var areaCityName: String = ""
    var areaCounty: String = ""
    var areaCountyName: String = ""
    var areaTown: String = ""
    var areaTownName: String = ""
    var remark: String = ""
    var addDate: String = ""
    var telePhone: String = ""
    var areaName: String = ""
    var isDefault: Int = 0
    /**
     * Joins the four area names with single spaces, so empty levels still leave their spaces; for
     * example, a province P and city C with no county or town give "P C  " with two trailing
     * spaces.
     */
    val areaNameStr: String
        get() = "$areaProvincesName $areaCityName $areaCountyName $areaTownName"
}
