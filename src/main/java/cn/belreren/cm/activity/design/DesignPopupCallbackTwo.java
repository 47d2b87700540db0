package cn.belreren.cm.activity.design;

import cn.belreren.cm.widget.RefreshDialog.RefreshListener;

/**
 * Gives a RefreshDialog a retry action that asks the DesignBaseActivity passed in at construction
 * to run onLoadData again.
 */
public final class DesignPopupCallbackTwo implements RefreshListener {
    final DesignBaseActivity activity;

    DesignPopupCallbackTwo(DesignBaseActivity popupPresenter) {
        this.activity = popupPresenter;
    }

    @Override
    public void onRefresh() {
        this.activity.onLoadData();
    }
}
