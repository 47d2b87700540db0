package cn.belreren.base.rx

import cn.belreren.base.wedget.LoadingDialogHelper

/** An observer that shows a loading dialog with this tip while its request runs. */
interface LoadingTip {
    fun getRequestTip(): String

    fun getLoadingDialog(): LoadingDialogHelper?
}
