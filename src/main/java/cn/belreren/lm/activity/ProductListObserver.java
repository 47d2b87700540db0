/*
 * Handles each page reply for BusinessDetailActivity. It clears the load-more flag whatever the
 * code and toasts the message on failure. On success it merges the page into the activity's shared
 * product list, refreshes the adapter when one exists, and compares the page's count with
 * getPageSize.
 */
package cn.belreren.lm.activity;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.UnionData;

/**
 * One page of a merchant's goods. Page 1 binds the list listeners and replaces the goods; later
 * pages append. A short page shows the finished footer.
 */
final class ProductListObserver extends RequestSubscriber<RespMsg<UnionData>> {
    final BusinessDetailActivity activity;

    ProductListObserver(BusinessDetailActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<UnionData> resp) {
        super.onNext(resp);
        // Cleared before the code check, so a failed page leaves the flag false as well.
        this.activity.setLoadMore(false);
        if (resp.getCode() != 200) {
            this.activity.showToast(resp.getMessage());
            return;
        }
        // Listeners are bound on every successful page-1 reply, including reloads.
        if (this.activity.getPageNum() == 1) {
            this.activity.bindListener();
            this.activity.getProducts().clear();
        }
        // Stays 0 when data is null, so a null page also shows the finished footer.
        int count = 0;
        if (resp.getData() != null) {
            count = resp.getData().getList().size();
            this.activity.getProducts().addAll(resp.getData().getList());
        }
        if (this.activity.getAdapter() != null) {
            this.activity.getAdapter().notifyDataSetChanged();
        }
        // For example, with pageSize 20, 12 goods show the finished footer, while exactly 20 leave
        // it as it is.
        if (count < this.activity.getPageSize()) {
            this.activity.showLoadComplete();
        }
    }
}
