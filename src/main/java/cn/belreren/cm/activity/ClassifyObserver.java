/*
 * Takes the category list reply for ClassifyActivity. It marks the first category, and that
 * category's first subcategory, as selected. It then appends the data to the activity's category
 * list and has the activity build its recyclers. Replies whose code is not 200 get only the base
 * observer's handling.
 */
package cn.belreren.cm.activity;

import cn.belreren.base.activity.BaseActivity;

import cn.belreren.base.bean.RespMsg;

import cn.belreren.base.wedget.LoadingDialogHelper;

import app.dialog.ErrorHandlingObserver;

import cn.belreren.cm.bean.product.Classify;

import java.util.List;

public final class ClassifyObserver extends ErrorHandlingObserver {
    final ClassifyActivity activity;

    ClassifyObserver(ClassifyActivity classifyActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        activity = classifyActivity;
    }

    public void onNext(RespMsg<List<Classify>> respMsg) {
        // The base observer sees every reply first, whatever its code.
        super.onNext((Object) respMsg);
        if (respMsg.getCode() == 200) {
            // An empty list skips the default selection, but it is still appended and the
            // recyclers are still set up.
            if (!respMsg.getData().isEmpty()) {
                respMsg.getData().get(0).setSelect(true);
                if (!respMsg.getData().get(0).getSublist().isEmpty()) {
                    respMsg.getData().get(0).getSublist().get(0).setSelect(true);
                }
            }
            List list = ClassifyActivity.getClassifies(activity);
            // Appends rather than replaces, so entries already in the activity's list stay in
            // front of the new ones.
            list.addAll(respMsg.getData());
            ClassifyActivity.bridgeSetupRecyclers(activity);
        }
    }

    // The superclass is raw, so the typed handler has to be dispatched from here.
    @Override
    public void onNext(Object o) {
        onNext((RespMsg) o);
    }
}
