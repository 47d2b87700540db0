/*
 * Rebuilds the product filter from the size range typed in the popup, then reloads the list and
 * closes the popup. The shared filter map is refilled from the activity's input params, and then
 * dimension keys are added according to a sort code. That code is selectedSortType when it is
 * non-zero, otherwise getSortType.
 */
package cn.belreren.cm.activity.design

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.base.util.StringUtils.INSTANCE as StringUtils

internal class SizeFilterClickListener
/**
 * 根据弹窗中输入的尺寸范围和当前排序方式，重新筛选商品。
 */
(private val activity: DesignProductActivity, private val fromEditText: EditText, private val toEditText: EditText) : View.OnClickListener {

    override fun onClick(v: View) {
        // The keyboard is hidden with the clicked view's window token before the fields are read.
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
        // Trimming with it <= ' ' strips spaces and control characters at both ends, so "  40 "
        // becomes "40"; a field left blank adds no min or max key below.
        val fromSize = fromEditText.text.toString().trim { it <= ' ' }
        val toSize = toEditText.text.toString().trim { it <= ' ' }


        // Clearing before putAll drops keys from an earlier filter, such as a min or max for
        // another dimension, so only the input params and the keys added here remain; pageBegin is
        // reset to 1 before the reload.
        DesignProductActivity.getFilterParams(activity)!!.clear()
        DesignProductActivity.pageBegin = 1
        DesignProductActivity.getFilterParams(activity)!!.putAll(DesignProductActivity.getInputParams(activity)!!)
        val sortType = activity.selectedSortType

        // Codes 5 to 10 pair a dimension with an order: 5 and 6 width, 7 and 8 height, 9 and 10
        // depth, with odd codes ASC and even codes DESC; any other non-zero code adds no order or
        // size keys. Example: code 6 with from "40" and an empty to field gives
        // productWidthOrder=DESC and productWidthMin=40, with no max.
        if (sortType != 0) {
            when (sortType) {
                5 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productWidthOrder"] = "ASC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMax"] = toSize
                    }
                }
                6 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productWidthOrder"] = "DESC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMax"] = toSize
                    }
                }
                7 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productHeightOrder"] = "ASC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMax"] = toSize
                    }
                }
                8 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productHeightOrder"] = "DESC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMax"] = toSize
                    }
                }
                9 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productDepthOrder"] = "ASC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMax"] = toSize
                    }
                }
                10 -> {
                    DesignProductActivity.getFilterParams(activity)!!["productDepthOrder"] = "DESC"
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMax"] = toSize
                    }
                }
            }
        } else {
            // When selectedSortType is 0, the code from getSortType only adds size bounds, for 5
            // width, 7 height and 9 depth, and never an order key; any other value adds nothing
            // beyond the input params.
            when (DesignProductActivity.getSortType(activity)) {
                5 -> {
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productWidthMax"] = toSize
                    }
                }
                7 -> {
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productHeightMax"] = toSize
                    }
                }
                9 -> {
                    if (StringUtils.isNotBlank(fromSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMin"] = fromSize
                    }
                    if (StringUtils.isNotBlank(toSize)) {
                        DesignProductActivity.getFilterParams(activity)!!["productDepthMax"] = toSize
                    }
                }
            }
        }
        // The same map instance built above is handed to loadProductsFor, and tipPopup is
        // dismissed only after that call is made.
        DesignProductActivity.loadProductsFor(activity, DesignProductActivity.getFilterParams(activity)!!, false)
        activity.tipPopup!!.dismiss()
    }
}
