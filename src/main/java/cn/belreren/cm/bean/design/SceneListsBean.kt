/*
 * Extends ClassifyBean with scene image fields, a popup-selection flag and a scene id; equality
 * compares only path.
 */
package cn.belreren.cm.bean.design

class SceneListsBean : ClassifyBean() {
    var imageId: String? = null
    var imageInUse: String? = null
    var imageUrl: String? = null
    var path: String? = null
    var remark: String? = null

    var addDate: Any? = null
    var isSelectPopupScene = false
    var openId: Any? = null

    var sceneId: String? = null
    val select: Boolean
        get() = isSelectPopupScene

    /**
     * Null gives false, the same reference gives true, otherwise paths are compared; an argument
     * of another type makes the cast throw ClassCastException.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) return false
        if (this === obj) return true
        val other = obj as SceneListsBean
        return if (path == other.path) {
            return true
        } else {
            false
        }
    }

    /**
     * Only assigns sceneId.
     */
    fun setRealProductStock(sceneId: String) {
        this.sceneId = sceneId
    }
}
