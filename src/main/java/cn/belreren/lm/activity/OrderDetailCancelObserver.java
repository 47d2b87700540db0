/*
 * Handles the reply to an order-cancel request. After the base subscriber's handling it always
 * toasts the server message. Only on code 200 does it call loadOrderDetail, so the screen fetches
 * the order again with its new state.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;

/** Shows the cancel reply and reloads the order once it is cancelled. */
final class OrderDetailCancelObserver extends RequestSubscriber<RespMsg<String>> {
    final OrderDetailActivity activity;

    OrderDetailCancelObserver(OrderDetailActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<String> resp) {
        super.onNext(resp);
        this.activity.showToast(resp.getMessage());
        // Any other code leaves the order on screen unchanged apart from the toast.
        if (resp.getCode() == 200) {
            this.activity.loadOrderDetail();
        }
    }
}
