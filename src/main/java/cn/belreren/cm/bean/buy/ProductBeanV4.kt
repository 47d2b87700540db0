/*
 * Holds a product's data as mutable properties with null, zero or false defaults, so an instance
 * starts empty and is filled field by field. Repeated parts such as SKUs, spec groups and images
 * are lists of nested classes, each another flat set of mutable properties. Fields typed Any? take
 * values of any type, so readers must cast them. The class is open, and ShoppingCartBeanV4 extends
 * it to add cart state.
 */
package cn.belreren.cm.bean.buy

open class ProductBeanV4 {
    var goodsId: String? = null
    var watermark: String? = null
    var picUrl: String? = null
    var existCart: String? = null
    var skuGoodsId: String? = null
    var favoriteId: String? = null
    var suksForETAOSkuIdStr: Any? = null
    var brandImgPath: String? = null
    var skuHasVideo: Int = 0
    var goodsJson: Any? = null
    var skuVisualStock: Any? = null
    var suksForETAO: Any? = null
    var brandStatus: Int = 0
    var skuStatusEDS: Any? = null
    var checkSpikeAboutStart: Any? = null
    var skuMinOrder: Int = 0
    var discount: String? = null
    var productFavoriteId: Any? = null
    var brandId: String? = null
    var productName: String? = null
    var skuActMallSalePrice: Any? = null
    /**
     * Each entry carries its own price, stock and spec pairs for one SKU, apart from the
     * product-level skuStock and skuCustPrice.
     */
    var productSkuList: List<ProductSkuListBean>? = null
    var firstRatio: Int = 0
    var regionalStatus: Int = 0
    var skuCustPrice: Double = 0.0
    var skuIsHot: Any? = null
    var skuIsHotBrand: Any? = null
    var skuStock: Int = 0
    var skuJsons: List<SkuJsonsBean>? = null
    var productStatus: Int = 0
    var goodsImageJson: Any? = null
    var specJsonArray: List<SpecJsonArrayBean>? = null
    var skuDeliveryDate: String? = null
    var skuIsActive: Any? = null
    var productPrice: Double = 0.0
    var skuJson: Any? = null
    var goodsName: String? = null
    var selectedSpec: String? = null
    /**
     * Nullable, unlike the other Int fields that default to 0, so an unset type stays
     * distinguishable from type 0.
     */
    var skuType: Int? = null
    var skuShowName: String? = null
    var skuImagePath: String? = null
    var dimagePaths: List<DimagePathsBean>? = null
    var skuSkMallSalePrice: Any? = null
    var goodsVideoPath: Any? = null
    var actPrice: String? = null
    var suksForETAOs: Any? = null
    var brandName: String? = null
    var skuSupplyPrice: Double = 0.0
    var totalRatio: Int = 0
    var mimgPath: List<MimgPathBean>? = null
    var goodsSeries: String? = null
    var goodsType: String? = null
    var goodsTypeName: Any? = null
    var goodsJsonObject: GoodsJsonObjectBean? = null
    var secondRatio: Int = 0
    var codePath: Any? = null
    var icon: String? = null
    var userId: String? = null
    var issk: Int = 0
    var isTTT: Any? = null
    var isZSC: Any? = null
    var eGoodsIsForMember: Any? = null
    var goodsKey: Any? = null
    var productSpec: String? = null
    var switchType: Int = 0
    var actCustPrice: Any? = null
    var skuCustPriceStr: Any? = null
    var isrebate: Any? = null //是否返现
    var skuStatus: Int = 0 //商品状态
    var goodsStatus: Int = 0
    /**
     * Kept apart from the private isCheck flag in ShoppingCartBeanV4; setting one does not change
     * the other.
     */
    var isSelect: Boolean = false
    val actIconImg: String=""
    val actStatus: String = ""

    /**
     * A separate type from GoodsJsonObjectBean.PropertiesBean, lacking sort and vid.
     */
    class PropertiesBean {
        var key: String? = null
        var name: String? = null
        var status: Int = 0
        var value: String? = null
    }

    class GoodsJsonObjectBean {
        /**
         * Inside GoodsJsonObjectBean the name PropertiesBean resolves to the nested class below,
         * not the outer one, so these entries carry sort and vid.
         */
        var properties: List<PropertiesBean>? = null

        class PropertiesBean {
            var key: String? = null
            var name: String? = null
            var sort: Int = 0
            var status: Int = 0
            var value: String? = null
            var vid: String? = null
        }
    }

    class MimgPathBean {
        var isBaseImage: Int = 0
        var isShow: Int = 0
        var path: String? = null
        /**
         * Sort is a String here, unlike the Int in DimagePathsBean; compared as text, "10" orders
         * before "9".
         */
        var sort: String? = null
    }

    class DimagePathsBean {
        var path: String? = null
        var sort: Int = 0
    }

    class SpecJsonArrayBean {

        var data: List<DataBean>? = null
        var name: String? = null
        var proid: String? = null

        class DataBean {
            /**
             * Each value holds its own flag, so one group can mark any number of values; nothing
             * here limits it to one.
             */
            var isChecked: Boolean = false
            var value: String? = null
            var vid: String? = null
        }
    }

    class ProductSkuListBean {
        var goodsId: String? = null
        var goodsStatus: Int = 0
        var skuGoodsId: String? = null
        var skuImagePath: String? = null
        var skuPrice: Double = 0.0
        var skuShowName: String? = null
        var skuStock: Int = 0
        var skuVisualStock: Int = 0
        var icon: String = ""
        var specJsonArray: List<SpecJsonArrayBeanX>? = null

        /**
         * Holds a single value per spec group, where SpecJsonArrayBean holds a list of DataBean
         * values.
         */
        class SpecJsonArrayBeanX {
            var name: String? = null
            var proid: String? = null
            var value: String? = null
            var vid: String? = null
        }
    }

    class SkuJsonsBean {
        var key: String? = null
        var name: String? = null
        var status: Int = 0
        var value: String? = null
    }
}
