/*
 * Holds one design project's values as mutable properties, each with a default, so an instance can
 * be made empty and filled one field at a time.
 */
package cn.belreren.cm.bean.design

import cn.belreren.cm.bean.buy.ProductBean
import cn.belreren.cm.bean.buy.ProductBeanV4

class DesignProjectBean {
    var dataDetail: String? = null
    var dateRange: Any? = null
    var imgPath: String? = null
    var isAleadyLike: Any? = null
    var isShareToGround: Any? = null
    /**
     * Products are kept in two separate lists of different element types, and nothing in this
     * class keeps them in step.
     */
    var productDetails: List<ProductBean>? = null
    var productV3Details: List<ProductBeanV4>? = null
    var remark: String? = null
    var scene: SceneListsBean? = null
    var settingId: String? = null
    var schemeId: String? = null
    var sortFlag: Any? = null
    var space: String? = null
    /**
     * Unlike most fields, status and addDate are non-null and start at 0.
     */
    var status = 0
    var style: String? = null
    var title: String? = null
    var topicList: Any? = null
    var company: Any? = null
    var currentInvitationId: Any? = null
    var headImage: Any? = null
    var userId: String? = null
    var likeTimes: Any? = null
    var machineCode: Any? = null
    var remarkTimes: Any? = null
    var addDate: Long = 0
    var lampDealers: Any? = null
    var productId: String? = null
    var author: Any? = null
    var shareTimes: Any? = null

    /**
     * lookPath is the only String property here that can never be null.
     */
    var lookPath = ""
}
