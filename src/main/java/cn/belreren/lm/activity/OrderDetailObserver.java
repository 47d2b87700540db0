/*
 * Handles the order-detail reply. A 200 reply with data is stored on the activity, then the views
 * are bound and the adapter callbacks set, in that order. Any other reply only toasts the server
 * message and keeps the previous detail.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.OrderDetail;

/** Shows the loaded order and wires its product rows. */
final class OrderDetailObserver extends RequestSubscriber<RespMsg<OrderDetail>> {
    final OrderDetailActivity activity;

    OrderDetailObserver(OrderDetailActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<OrderDetail> resp) {
        super.onNext(resp);
        // A 200 reply whose data is null is treated like a failure.
        if (resp.getCode() == 200 && resp.getData() != null) {
            // Stored before binding, because OrderDetailItemClickListener reads it back through
            // getOrderDetail.
            this.activity.setOrderDetail(resp.getData());
            this.activity.bindOrderView();
            this.activity.setupAdapterCallback();
        } else {
            this.activity.showToast(resp.getMessage());
        }
    }
}
