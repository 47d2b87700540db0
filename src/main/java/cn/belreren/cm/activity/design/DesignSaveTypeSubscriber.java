/*
 * Receives the list of saved design types from a stream and stores it on the DesignActivity. It
 * then pushes the first entry's params into the programme grid and the second entry's params into
 * the second grid. As a ProgressErrorObserver it also reports failures, adding a toast with the
 * error text. The typed onNext is reached through the raw onNext(Object) override.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import cn.belreren.cm.adapter.design.DesignSaveGridViewAdapter;
import cn.belreren.cm.bean.design.DesignSaveTypeBean;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.ProgressErrorObserver;

import java.util.List;

public final class DesignSaveTypeSubscriber extends ProgressErrorObserver {
    final DesignActivity activity;

    DesignSaveTypeSubscriber(DesignActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onNext(List<DesignSaveTypeBean> designSaveTypeBean) {
        // A null or empty list is ignored, which leaves the previously stored save types and the
        // grids untouched.
        if (designSaveTypeBean != null && (!designSaveTypeBean.isEmpty())) {
            DesignActivity.setSaveTypes(this.activity, designSaveTypeBean);
            // Both grid adapters must exist before anything is pushed. If either is still null,
            // the list is stored but no grid is updated.
            if (DesignActivity.getProgrammeAdapter(this.activity) != null && DesignActivity.getSecondGridAdapter(this.activity) != null) {
                List classify = DesignActivity.getSaveTypes(this.activity);
                if (classify == null) Intrinsics.throwNpe();
                List paramsBean2 = ((DesignSaveTypeBean) classify.get(0)).getParams();
                DesignSaveGridViewAdapter designSaveGridViewAdapter1 = DesignActivity.getProgrammeAdapter(this.activity);
                if (designSaveGridViewAdapter1 == null) Intrinsics.throwNpe();

                if (paramsBean2 == null) Intrinsics.throwNpe();

                designSaveGridViewAdapter1.setParams(paramsBean2);
                List classify2 = DesignActivity.getSaveTypes(this.activity);
                if (classify2 == null) Intrinsics.throwNpe();

                // The second grid is only updated when the list holds at least two entries.
                if (classify2.size() > 1) {
                    List paramsBean3 = ((DesignSaveTypeBean) classify2.get(1)).getParams();
                    DesignSaveGridViewAdapter designSaveGridViewAdapter2 = DesignActivity.getSecondGridAdapter(this.activity);
                    if (designSaveGridViewAdapter2 == null) Intrinsics.throwNpe();

                    if (paramsBean3 == null) Intrinsics.throwNpe();

                    designSaveGridViewAdapter2.setParams(paramsBean3);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The toast shows String.valueOf(e), which is the exception's toString. It appears after
        // the base class has done its own error handling.
        this.activity.showToast(String.valueOf(e));
    }

    // Entry point of the raw observer, forwards to the typed overload.
    @Override
    public void onNext(Object o) {
        onNext((List) o);
    }
}
