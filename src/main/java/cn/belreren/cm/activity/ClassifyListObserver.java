/*
 * Builds the classify list when its request returns code 200. It wraps the reply data in a new
 * ClassifyAdapter and stores it on SelfClassifyActivity. It binds rv_classify to the activity's
 * layout manager and that adapter, then installs ClassifyItemClickListener, which reads the same
 * stored adapter on each tap. Other codes add nothing beyond the base onNext.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassifyAdapter;
import app.base2.ViewIds;
import app.dialog.ErrorHandlingObserver;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.Classify;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassifyListObserver extends ErrorHandlingObserver<RespMsg<List<Classify>>> {
    final SelfClassifyActivity activity;

    ClassifyListObserver(SelfClassifyActivity selfClassifyActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = selfClassifyActivity;
    }

    @Override
    public void onNext(RespMsg<List<Classify>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.getCode() == 200) {
            SelfClassifyActivity selfClassifyActivity = this.activity;
            BaseActivity context = SelfClassifyActivity.getContext(selfClassifyActivity);
            // checkExpressionValueIsNotNull throws IllegalStateException if the context or the
            // reply data is null, before any adapter is built.
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            Object data = t.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "t.data");
            // The adapter must be stored before the getAdapter calls below, because they read it
            // back from the activity.
            SelfClassifyActivity.setAdapter(selfClassifyActivity, new ClassifyAdapter(context, (List) data));
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(ViewIds.rv_classify);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_classify");
            recyclerView.setLayoutManager(SelfClassifyActivity.getLayoutManager(this.activity));
            RecyclerView recyclerView2 = (RecyclerView) this.activity.findCachedView(ViewIds.rv_classify);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_classify");
            recyclerView2.setAdapter(SelfClassifyActivity.getAdapter(this.activity));
            // Each successful reply replaces the stored adapter, so the click listener reads
            // whichever list was stored last.
            HeaderFooterAdapter adapter = SelfClassifyActivity.getAdapter(this.activity);
            if (adapter != null) {
                adapter.setOnItemClickListener(new ClassifyItemClickListener(this));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
