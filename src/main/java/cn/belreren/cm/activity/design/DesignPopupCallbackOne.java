package cn.belreren.cm.activity.design;

import cn.belreren.cm.widget.RefreshListener;

/**
 * A refresh event just reruns the host activity's onLoadData.
 */
public final class DesignPopupCallbackOne implements RefreshListener {
    final BaseActivity2 activity;

    DesignPopupCallbackOne(BaseActivity2 popupPresenter) {
        this.activity = popupPresenter;
    }

    @Override
    public void onRefresh() {
        this.activity.onLoadData();
    }
}
