/*
 * Adds a scene id and path to the fields of ClassifyBean.
 */
package cn.belreren.cm.bean.design

class DesignSceneBean : ClassifyBean() {
    var sceneId: String? = null
    var path: String? = null
}
