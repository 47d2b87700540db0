package cn.belreren.lm.bean.product

import android.text.TextUtils

class SeriesProductDetail{

    val productId = ""
    val productName = ""

    // the watermark suffix, if any, is appended to the stored URL
    val productPicUrls : String = ""
        get() = if(TextUtils.isEmpty(waterMark)){
            field
        }else{
            field + waterMark
        }
    val waterMark = ""

    val actStatus = ""
    val actIconImg = ""

    var mallSalePrice = 0f
        private set



}
