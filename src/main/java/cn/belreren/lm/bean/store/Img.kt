/*
 * Describes an image or media item with type, scene and optional goods properties.
 */
package cn.belreren.lm.bean.store

import cn.belreren.lm.bean.product.Properties

class Img {
    /**
     * param defaults to a bare Any instance, not null.
     */
    val param: Any = Any()
    val path: String = ""
    val addTime: String = ""
    val id: String = ""
    val type: String = ""
    val scene: String = ""
    var status = 0
        private set
    var goodsJson: Properties? = null
        private set
}
