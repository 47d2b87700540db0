/*
 * Receives the scene list from a request observed with progress and error handling, stores it on
 * the scene activity, then refreshes the activity's adapters.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;

import java.util.List;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.bean.design.DesignSceneBean;

public final class DesignSceneListObserver extends ProgressErrorObserver<List<DesignSceneBean>> {
    final DesignSceneActivity activity;

    @Override
    public void onNext(List<DesignSceneBean> list) {
        // A null or empty result returns early and leaves the stored scenes and adapters as they
        // were.
        if(list == null || list.isEmpty()) {
            return;
        }
        DesignSceneActivity.setScenes(this.activity, list);
        DesignSceneActivity.refreshAdapters(this.activity);
    }

    DesignSceneListObserver(DesignSceneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
