/*
 * Serializable product detail with a goods status, ProductImgItem lists for main images, detail
 * images and video, and an optional nested Subject holding name, price and PropertiesItem
 * parameters.
 */
package cn.belreren.lm.bean.product

import java.io.Serializable

class SelfProductDetail : Serializable {

    var goodsStatus = 0
        private set

    val mainImg = mutableListOf<ProductImgItem>()
    val detailImg = mutableListOf<ProductImgItem>()
    val video = mutableListOf<ProductImgItem>()

    var subject : Subject? = null
        private set

    class Subject : Serializable {

        val productId = ""
        val productName = ""
        val goodsSpecifications = ""
        val productPicUrls = ""
        /**
         * Because the setter is private, outside code can read the price but not change it.
         */
        var productPrice = 0f
            private set
        val parameter = mutableListOf<PropertiesItem>()

    }
}
