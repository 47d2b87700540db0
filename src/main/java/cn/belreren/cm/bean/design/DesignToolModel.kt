/*
 * Keeps a resource id, with the tag stored as colorOrType and type as flag.
 */
package cn.belreren.cm.bean.design

class DesignToolModel(var resId: Int, tag: Any, type: Int) {
    var colorOrType: Any = tag
    var flag: Int = type

}
