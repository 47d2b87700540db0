/*
 * Holds one design project record as an immutable data class: mostly read-only strings or untyped
 * Any values, with products as a list of ProductBeanV4 and the scene as a SceneListsBean.
 */
package cn.belreren.cm.bean.design

import cn.belreren.cm.bean.buy.ProductBeanV4

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property listed
 * here.
 */
data class DesignProjectBeanV2(
    val addDate: String,
    val author: Any,
    val company: Any,
    val currentInvitationId: Any,
    val dataDetail: String,
    val dateRange: Any,
    val egoubaoId: Any,
    val headImage: Any,
    val imgPath: String,
    val isAleadyLike: Any,
    val isShareToGround: Any,
    val lampDealers: Any,
    val likeTimes: Any,
    val lookPath: String,
    val machineCode: String,
    val productDetails: Any,
    val productId: String,
    val productV3Details: List<ProductBeanV4>,
    val remark: String,
    val remarkTimes: Any,
    val scene: SceneListsBean,
    val schemeId: String,
    val settingId: String,
    val shareTimes: Any,
    val sortFlag: Any,
    val space: String,
    val status: Int,
    val storeId: Any,
    val style: String,
    val title: String,
    val topicList: Any,
    val userId: String)
