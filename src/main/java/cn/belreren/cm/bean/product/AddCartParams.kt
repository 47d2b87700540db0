/*
 * Carries a list of cart items, each with a product id, a quantity, a type and an id.
 */
package cn.belreren.cm.bean.product

class AddCartParams {
    val cartAddList = mutableListOf<CartItem>()

    class CartItem(var productId: String, var productQty: Int, var type: Int) {
        var id: String = ""
    }
}
