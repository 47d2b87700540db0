/*
 * Holds a product's name, picture URLs and a mutable checked flag.
 */
package cn.belreren.lm.bean

class Case {
    var productPicUrls: String = ""
    var productName: String = ""
    var checked: Boolean = false
}
