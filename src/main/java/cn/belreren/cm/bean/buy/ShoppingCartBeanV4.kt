/*
 * Adds cart id, quantity and edit flag to product data; two getters read and two setters write the
 * same private check flag.
 */
package cn.belreren.cm.bean.buy

class ShoppingCartBeanV4: ProductBeanV4() {
    var cartId: String? = null
    private var isCheck: Boolean = false
    var productQty: Int = 0
    var modify: Boolean = true

    fun getisCheck(): Boolean {
        return isCheck
    }

    fun isCheck(): Boolean {
        return isCheck
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    fun setsiCheck(state: Boolean) {
        isCheck = state
    }
}
