/*
 * Plain mutable record for one design list entry; every field is nullable and starts as null,
 * except status, which starts at 0.
 */
package cn.belreren.cm.bean.design

class DesignListModel {
    var updateDate: String? = null
    var settingId: String? = null
    var remark: String? = null
    var style: String? = null
    var space: String? = null
    var scene: String? = null
    var schemeImgPath: String? = null
    var schemeId: String? = null
    var productId: String? = null
    var title: String? = null
    var storeId: String? = null
    var status: Int = 0
    var addDate: String? = null
    var etaobaoId: String? = null
    var designFile: String? = null
    var dataDetail: String? = null

}
