package cn.belreren.cm.bean.other

/**
 * savePath starts null, but message defaults to an empty string and never needs a null check.
 */
class ResponseImageMessage {
    /**@return 根据响应码判断
     * 200 (成功)
     * 1021 (原图不存在)
     * 20001 (上传失败)
     * 20000 (数据不完整)
     * */
    var status = 0

    /**@return 上传图片之后的相对路径*/
    var imgPath: String? = null
    var message = ""

    var savePath: String? = null
}
