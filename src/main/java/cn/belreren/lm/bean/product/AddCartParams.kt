package cn.belreren.lm.bean.product

/**
 * 添加到购物车时,提交的参数对象
 */
class AddCartParams {
    class CartItem
        /**
         * 添加到购物车时,提交的商品对象
         * @param productId 商品id
         * @param productQty 商品数量
         * @param type 商品类别
         */(
        /** 商品id  */
        var productId: String,
        /** 商品数量  */
        var productQty: Int,
        /** 商品类别  */
        var type: Int
    ) {
        // Not a constructor parameter, so it stays empty unless assigned after the item is built.
        var id: String = ""
    }

    /**
     * 添加到购物车的商品集合
     */
    val cartAddList: MutableList<CartItem> = ArrayList()
}
