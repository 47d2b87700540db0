package cn.belreren.cm.activity.design;

import cn.belreren.cm.widget.RefreshListener;

/**
 * A refresh event just reruns the host activity's onLoadData.
 */
public final class DesignPopupCallbackTwo implements RefreshListener {
    final BaseActivity2 activity;

    DesignPopupCallbackTwo(BaseActivity2 popupPresenter) {
        this.activity = popupPresenter;
    }

    @Override
    public void onRefresh() {
        this.activity.onLoadData();
    }
}
