/*
 * Holds a path, description and integer type, plus a mutable checked flag.
 */
package cn.belreren.cm.bean

class Case(var path: String = "", var description: String = "", var type: Int = 0) {

    var checked = false
}
