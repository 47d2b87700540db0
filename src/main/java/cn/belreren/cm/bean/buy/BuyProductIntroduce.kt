/*
 * Declares an empty class with no fields or methods.
 */
package cn.belreren.cm.bean.buy

class BuyProductIntroduce {

}
