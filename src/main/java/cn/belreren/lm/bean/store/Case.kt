/*
 * Showcase entry with cover, community and house details, plus selection state.
 */
package cn.belreren.lm.bean.store

class Case {

    val id: String = ""
    val coverPath: String = ""
    val map: String= "map"//map网页地址 image图片地址
    val communityName: String = ""
    val title: String = ""
    val house: String = ""
    /**
     * Only settable inside this class; other code can read it.
     */
    var area = 0
        private set
    var imgCount = 0
        private set
    var isSelect = false
}
