/*
 * Groups a screen's images, videos, goods and store details.
 */
package cn.belreren.lm.bean.store

class Screen {
    val img: MutableList<Img> = mutableListOf()
    val video: MutableList<Img> = mutableListOf()
    val screenGoods: MutableList<Goods> = mutableListOf()
    val store: Store = Store()
    /**
     * Starts false, and only this class can change it.
     */
    var isPlayVideo = false
        private set
}
