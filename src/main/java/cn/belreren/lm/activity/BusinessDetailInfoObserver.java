/*
 * Fills the store header of the business detail screen from a store-info reply. A non-200 code
 * only toasts the server message, and so does a 200 that carries no data. Otherwise the logo is
 * loaded into its image view, and the contact phone, address and store name are copied into their
 * text views.
 */
package cn.belreren.lm.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.UnionStore;

import cn.belreren.cm.R;
import app.request.RequestSubscriber;

public final class BusinessDetailInfoObserver extends RequestSubscriber<RespMsg<UnionStore>> {
    final BusinessDetailActivity businessDetailActivity;

    BusinessDetailInfoObserver(BusinessDetailActivity businessDetailActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.businessDetailActivity = businessDetailActivity;
    }

    @Override
    public void onNext(RespMsg<UnionStore> respMsg) {
        super.onNext(respMsg);
        // Both failure branches toast the same message, so a missing data payload is handled just
        // like an error code.
        if (respMsg.getCode() != 200) {
            this.businessDetailActivity.showToast(respMsg.getMessage());
        } else if (respMsg.getData() != null) {
            ImageLoader.loadImage((ImageView) this.businessDetailActivity.findCachedViewById(R.id.iv_logo), respMsg.getData().getCompanyLogo());
            // The same contact phone is written to two separate views, tv_tel_numb and
            // tv_phone_number.
            TextView textView = (TextView) this.businessDetailActivity.findCachedViewById(R.id.tv_tel_numb);
            textView.setText(respMsg.getData().getContactPhone());
            textView = (TextView) this.businessDetailActivity.findCachedViewById(R.id.tv_phone_number);
            textView.setText(respMsg.getData().getContactPhone());
            textView = (TextView) this.businessDetailActivity.findCachedViewById(R.id.tv_address_detail);
            textView.setText(respMsg.getData().getAreaAddress());
            textView = (TextView) this.businessDetailActivity.findCachedViewById(R.id.tv_sell_detail);
            // The selling-detail view is cleared to an empty string rather than filled from the
            // reply.
            textView.setText("");
            textView = (TextView) this.businessDetailActivity.findCachedViewById(R.id.tv_name);
            textView.setText(respMsg.getData().getStoreName());
        } else {
            this.businessDetailActivity.showToast(respMsg.getMessage());
        }
    }
}
