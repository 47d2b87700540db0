/*
 * Pairs a scene string with the list of design elements placed on it.
 */
package cn.belreren.cm.bean.design

class DesignTest {
    var scene: String? = null
    var designModel: List<DesignSubData>? = null
}
