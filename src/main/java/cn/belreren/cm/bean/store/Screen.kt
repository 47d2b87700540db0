/*
 * Screen content lists and store details; isPlayVideo can only be set inside this class.
 */
package cn.belreren.cm.bean.store

class Screen {
    val case: MutableList<Case> = mutableListOf()
    val img: MutableList<Img> = mutableListOf()
    var isPlayVideo: Boolean = false
        private set
    val video: MutableList<Img> = mutableListOf()
    val store: Store = Store()
}
