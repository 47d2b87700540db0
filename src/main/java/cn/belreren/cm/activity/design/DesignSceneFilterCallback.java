/*
 * Reloads DesignSceneActivity's scene list from scratch when the type adapter reports a new set of
 * filter params. The new params replace both the activity's filter map and its request map, the
 * sort indicator and tag row are reset, and the scene list is emptied before loadScenes requests
 * page one.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import cn.belreren.cm.R;
import cn.belreren.cm.adapter.design.DesignTypeAdapter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DesignSceneFilterCallback extends DesignTypeAdapter {
    final DesignSceneActivity activity;

    @Override
    public void addParams(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "params");
        super.addParams(map);
        // Returning to page 1 makes the load below start from the first page instead of continuing
        // a later one.
        DesignSceneActivity.setPage(this.activity, 1);
        Map filterParams = DesignSceneActivity.getFilterParams(this.activity);
        if (filterParams != null) {
            // Both maps are emptied, so earlier filters and any other request keys are dropped.
            // For example, passing {style: x} leaves the request as exactly {style: x}.
            filterParams.clear();
            Map requestParams = DesignSceneActivity.getRequestParams(this.activity);
            if (requestParams != null) {
                requestParams.clear();
                Map filterParams2 = DesignSceneActivity.getFilterParams(this.activity);
                if (filterParams2 != null) {
                    filterParams2.putAll(map);
                    Map requestParams2 = DesignSceneActivity.getRequestParams(this.activity);
                    if (requestParams2 != null) {
                        Map filterParams3 = DesignSceneActivity.getFilterParams(this.activity);
                        if (filterParams3 != null) {
                            // The request map is filled from the filter map, which now holds just
                            // the new params.
                            requestParams2.putAll(filterParams3);
                            // The sort indicator and the flag go back to descending together, so
                            // the icon matches the order of the new request.
                            this.activity.getBinding5().closeIcon.setImageResource(R.drawable.black_triangle_desc);
                            DesignSceneActivity.setAscending(this.activity, false);
                            this.activity.getBinding5().tagLayout.setVisibility(View.GONE);
                            this.activity.clearSceneList();
                            // The loading flag is set before loadScenes is called and is passed
                            // false as its final argument.
                            DesignSceneActivity.setLoading(this.activity, true);
                            DesignSceneActivity designSceneActivity = this.activity;
                            Map requestParams3 = DesignSceneActivity.getRequestParams(designSceneActivity);
                            if (requestParams3 != null) {
                                DesignSceneActivity.loadScenes(designSceneActivity, requestParams3, false);
                                return;
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    DesignSceneFilterCallback(DesignSceneActivity designSceneActivity, List list) {
        super(list);
        this.activity = designSceneActivity;
    }
}
