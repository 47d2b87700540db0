/*
 * Holds a brand's product list and a total that only this class can set.
 */
package cn.belreren.cm.bean.product

class BrandProduct {
    val list = mutableListOf<BrandProductDetail>()
    var total: Int = 0
        private set
}
