/*
 * Mutable, serializable address record; the four fields ending in Name are kept outside the
 * interface data, and getAreaNameStr joins them for display.
 */
package cn.belreren.cm.bean.store

import java.io.Serializable

class Address : Serializable {
    var address = ""
    var addDate = ""
    var areaCity = ""
    var alias = ""
    var areaName = ""
    var areaCounty = ""
    var areaProvince = ""
    var areaTown = ""
    var deladdrId = ""
    var egoubaoId = ""
    var email = ""
    var receiver = ""
    var mobilePhone = ""
    var telePhone = ""
    var remark = ""
    var storeId = ""
    var isDefault = 0
    //非接口属性
    var areaProvincesName = ""
    var areaCityName = ""
    var areaCountyName = ""
    var areaTownName = ""

    /**
     * Joins the four names with single spaces; empty names keep their separators, so all-empty
     * yields three spaces.
     */
    fun getAreaNameStr():String{
        return "$areaProvincesName $areaCityName $areaCountyName $areaTownName"
    }
}
