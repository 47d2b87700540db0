/*
 * Handles one page of scene results, either as the first load or as an appended page chosen by the
 * append flag. A first load hands the whole list to showScenes. A non-empty appended page goes to
 * the scene adapter and hides the load tip. The loading flag is set back to true on both of these
 * paths, which the scroll listener reads as permission to request the next page.
 */
package cn.belreren.cm.activity.design;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.adapter.design.DesignSceneAdapter;
import cn.belreren.cm.bean.design.SceneListsBean;
import kotlin.jvm.internal.Intrinsics;

public final class DesignSceneLoadObserver extends ProgressErrorObserver<List<SceneListsBean>> {
    final DesignSceneActivity activity;
    final boolean append;

    @Override
    public void onNext(List<SceneListsBean> list) {
        if (this.append) {
            if (list != null && !list.isEmpty()) {
                DesignSceneActivity.setLoading(this.activity, true);
                DesignSceneAdapter adapter = DesignSceneActivity.getSceneAdapter(this.activity);
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                adapter.addScenes(list);
                TextView tipsView = this.activity.getBinding().loadTipsTv;
                tipsView.setVisibility(View.GONE);
            } else {
                // Reached only for a null or empty appended page: null throws, and an empty page
                // has size 0, below 48, so the tip shows its finished text and the method returns
                // without setting loading back to true, which stops further paging requests.
                if (list == null) {
                    Intrinsics.throwNpe();
                }

                if (list.size() < 48) {
                    TextView tipsView = this.activity.getBinding().loadTipsTv;
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView = this.activity.getBinding().loadTipsTv;
                    tipsView.setText("加载完毕!");
                    DesignSceneActivity.setFirstLoad(this.activity, true);
                    return;
                }

                DesignSceneActivity.setLoading(this.activity, true);
                DesignSceneAdapter adapter = DesignSceneActivity.getSceneAdapter(this.activity);
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                adapter.addScenes(list);
                TextView tipsView = this.activity.getBinding().loadTipsTv;
                tipsView.setVisibility(View.GONE);
            }
        } else {
            DesignSceneActivity sceneActivity = this.activity;
            // A null first-load list throws before showScenes is reached.
            if (list == null) {
                Intrinsics.throwNpe();
            }

            DesignSceneActivity.showScenes(sceneActivity, list);
            DesignSceneActivity.setLoading(this.activity, true);
        }

        // firstLoad is set here after both the appended and first-load paths; the end-of-list path
        // sets it itself before returning.
        DesignSceneActivity.setFirstLoad(this.activity, true);
    }

    DesignSceneLoadObserver(DesignSceneActivity activity, boolean append, Context context) {
        super(context);
        this.activity = activity;
        this.append = append;
    }
}
