/*
 * Collects DesignSubData items under one scene id and scene name.
 */
package cn.belreren.cm.bean.design

class DesignData {

    var sceneId: String? = null
    var scene: String? = null
    /**
     * Starts as an empty list and is typed non-null, so callers can add without checks.
     */
    var designModel: MutableList<DesignSubData> = ArrayList()

}
