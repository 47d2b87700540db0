package cn.belreren.lm.bean.product

/**
 * 品牌下的商品集合
 */
data class BrandProduct(
    val total: Int = 0,
    val list: List<BrandProductDetail> = ArrayList()
)
