/*
 * Mutable holder for one cart entry; every field has a default, so the no-argument constructor
 * gives a usable instance.
 */
package cn.belreren.cm.bean.buy

class ShoppingCartSelectBean {

    var addDate: Long = 0

    var brandId: Any? = null
    var cartId: String? = null
    var installationSite: Any? = null
    var machineCode: String? = null

    var productDetail: ProductBean? = null
    var productDisc: Any? = null
    var productId: String? = null
    var productPrice: Any? = null
    var productQty: Int? = null
    var remark: String? = null
    var isModify :Boolean = true
    var state: Int = 0
    var userId: String? = null

    /**
     * Nullable despite the false default; callers must handle null.
     */
    var isSelect: Boolean? = false
}
