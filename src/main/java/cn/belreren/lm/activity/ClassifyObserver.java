/*
 * On a 200 response, pre-selects the first top-level classify and the first entry of its sublist.
 * It then appends the whole list to the activity's classifies and asks the activity to build its
 * recycler views. Other codes get only the base subscriber handling.
 */
package cn.belreren.lm.activity;

import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Classify;
import app.request.RequestSubscriber;

import java.util.List;

/**
 * 分类数据请求响应观察者
 */
public final class ClassifyObserver extends RequestSubscriber<RespMsg<List<Classify>>> {
    final ClassifyActivity activity;

    ClassifyObserver(ClassifyActivity classifyActivity, BaseActivity baseActivity, LoadingDialogHelper loadingDialogHelper) {
        super(baseActivity, loadingDialogHelper);
        this.activity = classifyActivity;
    }

    @Override
    public void onNext(RespMsg<List<Classify>> respMsg) {
        super.onNext(respMsg);
        if (respMsg.getCode() == 200) {
            if (!respMsg.getData().isEmpty()) {
                respMsg.getData().get(0).setSelect(true);
                if (respMsg.getData().get(0).getSublist().size() > 0) {
                    respMsg.getData().get(0).getSublist().get(0).setSelect(true);
                }
            }
            // Appends rather than replaces, so a second successful response adds to the existing
            // entries.
            List classifyList = this.activity.getClassifies();
            classifyList.addAll(respMsg.getData());
            this.activity.setupRecyclerViews();
        }
    }
}
