/*
 * Describes one goods item by SKU, with optional properties.
 */
package cn.belreren.lm.bean.store

import cn.belreren.lm.bean.product.Properties

class Goods {
    val skuName: String = ""
    val skuId: String = ""
    val skuImagePath: String = ""
    /**
     * goodsJson starts null, and only this class can assign it.
     */
    var goodsJson: Properties? = null
        private set
}
