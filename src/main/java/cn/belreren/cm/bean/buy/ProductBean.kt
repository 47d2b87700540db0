/*
 * Holds one product's catalog, pricing, stock and promotion data, with nested lists for
 * same-series and same-brand products and introduction entries. Four getters turn the Double price
 * fields into two-decimal strings, and equality rests on product name and id only.
 */
package cn.belreren.cm.bean.buy

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 商品基本信息
 */
open class ProductBean {
    var isSelect = false
    var isAct = 0
    var icon: String = ""
    var discountNumber: String? = ""

    /**
     * Rounds productPrice to two places with String.format, then DecimalFormat pads to exactly two
     * decimals with at least one integer digit and no grouping, so 3.456 gives "3.46" and 7.5
     * gives "7.50".
     */
    fun getProductPrice_2():String{
        val p:Double = productPrice
       return  DecimalFormat("########0.00").format(BigDecimal(String.format("%.2f", p)).toDouble())
    }

    /**
     * This and the next two getters apply the same formatting to activityPrice, mallSalePrice and
     * dealerPurchasePrice; an unset 0.0 comes out as "0.00".
     */
    fun getActivityPrice_2():String{
        val p:Double = activityPrice
        return  DecimalFormat("########0.00").format(BigDecimal(String.format("%.2f", p)).toDouble())

    }

    fun getMallSalePrice_2():String{
        val p:Double = mallSalePrice
        return  DecimalFormat("########0.00").format(BigDecimal(String.format("%.2f", p)).toDouble())

    }

    fun getDealerPurchasePrice_2():String{
        val p:Double = dealerPurchasePrice
        return  DecimalFormat("########0.00").format(BigDecimal(String.format("%.2f", p)).toDouble())

    }

    /**
     * Two beans are equal when both productName and productId match, including both being null;
     * every other field is ignored, so differing prices or stock do not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        other as ProductBean
        return productName == other.productName && productId == other.productId
    }

    var productId: String? = "" //商品id
    var productName: String? = "" //商品名称
    var path: String? = ""
    var logoPath: String? = "" //品牌图标
    var description: String? = ""
    var style: String? = ""
    var productSeries: String? = "" //产品系列
    var brandName: String? = "" //品牌名称
    var brandCode: String? = ""

    var styleLabel: String? = "" //款式
    var specLength: String? = "" //规格 长
    var specHeight: String? = "" //规格 高
    var specWidth: String? = "" //规格 宽
    var productType: String? = "" //产品型号

    var bodyColorLabel: String? = "" //本体颜色
    var applicableRegion: String? = "" //适用地区
    var madeLabel: String? = "" //生产地区
    var marketingLabel: String? = "" //营销属性

    var productNum: String? = "" //商品编码

    var productPrice = 0.0 //商品原价
    var mallSalePrice = 0.0 // 官方指导零售价
    var productStock = 0
    var illuminantNum =  0 //光源数量

    var sameSeries: List<ProductBean>? = null
    var sameBrands: List<ProductBean>? = null
    var gintroduce: List<GintroduceBean>? = null
    var lgmDictContents: List<*>? = null
    var favoriteId: String? = ""
    var brandFavoriteId:Any? = "" //品牌关注id
    var temperature:Any? = "" //色温
    var dealerCode:Any? = ""
    var belreRenStatus: String? = ""

    var activityPrice = 0.0 //活动价格
    var isForActive = 0 //是否是活动商品

    var stock = 0 //库存
    var virtualQty = 0 //虚拟库存
    var isLpAct = 0
    var brandProductCount:Any? = "" //品牌关注数量
    var watermark: String? = null //水印文字
    var dealerPurchasePrice = 0.0 //经销商汇购价
    var isBrandPackage = 0 //品牌套餐状态
    var existCart:String? = null //是否存在购物车
    var activePath:String? = "" //活动详情
    var brandPackagePath:Any? = "" //品质套餐地址
    var brandPackageH5:Any? = ""
    var lampGoodsGroup:Any? = ""
    var regionalStatus:Int? = null
    var eGoodsStatus:Int? = null
    var showDiscount = 0
    var mallSalePriceTitle: String? = ""
    var dealerPurchasePriceTitle: String? = ""




    /**
     * One introduction entry of a product, as held in gintroduce.
     */
    class GintroduceBean {
        var path: String? = ""
        var gIntroduceId: String? = ""
        var goodsId: String? = ""
        var sort: String? = ""
        var updateDate: String? = ""
        var bcode: Any? = ""

    }
}
