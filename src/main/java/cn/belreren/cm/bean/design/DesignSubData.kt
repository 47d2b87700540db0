/*
 * Stores one placed element of a design: start and end coordinates, length, scale values, text
 * styling, product references and translation offsets. setViewType fills the type tag from a
 * BothWayView constant.
 */
package cn.belreren.cm.bean.design

class DesignSubData {
    var startX = 0f//开始X坐标
    var startY = 0f
    var endX = 0f//结束X坐标
    var endY = 0f
    var type:String? = null//view类型
    var length = 0f//长度
    var ration = 0f//真是尺寸比例
    var scale = 0f//在当前设计方案中比
    var text: String? = null//输入文本
    var textSize = 0//字体大小
    var color: String? = null//文字颜色
    var path: String? = null
    var productId: String? = null
    var productSeries: String? = null
    var translateX = 0f
    var translateY = 0f

    /**
     * Maps a BothWayView constant to a string tag, e.g. DISTANCE_LINE gives "ruler_dashed_line"; a
     * value matching no branch leaves type unchanged.
     */
    fun setViewType(type: Int) {
        if (type == BothWayView.ONE_WAY_ARROW) {
            this.type = "arrow"
        } else if (type == BothWayView.DISTANCE_BOTH_WAY_ARROW) {
            this.type = "ruler_arrow"
        } else if (type == BothWayView.LINE) {
            this.type = "line"
        } else if (type == BothWayView.DISTANCE_LINE) {
            this.type = "ruler_dashed_line"
        } else if (type == BothWayView.DISTANCE_SOLID_LINE) {
            this.type = "ruler_solid_line"
        } else if (type == BothWayView.TEXT) {
            this.type = "text"
        }else if (type == BothWayView.PRODUCT) {
            this.type = "product"
        }else if (type == BothWayView.PRODUCT_PIC) {
            this.type = "product_pic"
        }
    }
}
