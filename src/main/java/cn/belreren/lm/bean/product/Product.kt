package cn.belreren.lm.bean.product

/**
 * 商品模型
 */
data class Product(
        val productId: String = "",                                     // 商品id
        val productName: String = "",                                   // 商品名
        val productPicUrls: String = "",                                // 商品图片url
        val goodsSpecifications: String = "",                           // 规格
        val productPrice: Float = 0f,                                    // 商品价格
        val watermark: String = "",
        val actStatus: String="",
        val actIconImg: String=""
)
