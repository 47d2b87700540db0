/*
 * Serializable product detail: main, detail and video image lists, a status code, and a nullable
 * nested Subject with name, price, picture URLs and PropertiesItem parameters.
 */
package cn.belreren.cm.bean.product

import java.io.Serializable

class SelfProductDetail : Serializable {
    val mainImg = mutableListOf<ProductImgItem>()

    val detailImg = mutableListOf<ProductImgItem>()

    val goodsStatus = 0

    val video = mutableListOf<ProductImgItem>()

    val subject: Subject? = null

    class Subject : Serializable {
        val goodsSpecifications: String = ""

        val productId: String = ""

        val productPicUrls: String = ""

        val productName: String = ""

        val productPrice: Float = 0f

        val parameter: MutableList<PropertiesItem> = mutableListOf()
    }
}
