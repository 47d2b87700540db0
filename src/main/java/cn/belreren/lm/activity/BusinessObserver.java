/*
 * Copies a successful store list into the activity's stores list, then redraws the adapter on
 * rv_content. The merchant tap listener and that adapter both read this list.
 */
package cn.belreren.lm.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.R;
import cn.belreren.lm.bean.product.UnionStore;

/** Fills the union merchant grid. */
final class BusinessObserver extends RequestSubscriber<RespMsg<List<UnionStore>>> {
    final BusinessActivity activity;

    BusinessObserver(BusinessActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<List<UnionStore>> resp) {
        super.onNext(resp);
        // A non-200 code or null data leaves the earlier stores showing. Only a full reply
        // replaces them, and the list is cleared first so no store is added twice.
        if (resp.getCode() == 200 && resp.getData() != null) {
            this.activity.getStores().clear();
            this.activity.getStores().addAll(resp.getData());
            RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findView(R.id.rv_content)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
