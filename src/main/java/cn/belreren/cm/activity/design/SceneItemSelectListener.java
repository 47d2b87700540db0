/*
 * Handles a tap on a scene row. It flips the selected flag of that item in the activity's
 * displayed scenes, then brings the selected-scenes list in line with every displayed item's flag.
 * After that it shows or hides the row's two check marks and serializes the selection with a
 * freshly built Gson, which it also stores on the activity.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.AdapterView;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.SceneListsBean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class SceneItemSelectListener implements AdapterView.OnItemClickListener {
    final DesignSceneActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<SceneListsBean> displayedScenes = DesignSceneActivity.getDisplayedScenes(this.activity);
        if (displayedScenes != null) {
            // The flag is flipped before the loop below so that the loop sees the new state of the
            // tapped item.
            if (((SceneListsBean) displayedScenes.get(position)).isSelect()) {
                List<SceneListsBean> displayedScenes2 = DesignSceneActivity.getDisplayedScenes(this.activity);
                if (displayedScenes2 != null) {
                    ((SceneListsBean) displayedScenes2.get(position)).setSelect(false);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                List<SceneListsBean> displayedScenes3 = DesignSceneActivity.getDisplayedScenes(this.activity);
                if (displayedScenes3 != null) {
                    ((SceneListsBean) displayedScenes3.get(position)).setSelect(true);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            List<SceneListsBean> displayedScenes4 = DesignSceneActivity.getDisplayedScenes(this.activity);
            if (displayedScenes4 != null) {
                // The selection is resynced across the whole displayed list rather than for the
                // tapped item alone. Items selected earlier that are not in the displayed list
                // stay in the selection. For example, displayed a, b and c with selection [a]:
                // tapping b gives [a, b], then tapping a gives [b].
                for (SceneListsBean sceneListsBean : displayedScenes4) {
                    if (sceneListsBean.isSelect()) {
                        List<SceneListsBean> selectedScenes = DesignSceneActivity.getSelectedScenes(this.activity);
                        if (selectedScenes != null) {
                            // The contains check keeps the selection free of duplicates, and new
                            // items are appended, so the selection keeps the order in which items
                            // were picked.
                            if (!selectedScenes.contains(sceneListsBean)) {
                                List<SceneListsBean> selectedScenes2 = DesignSceneActivity.getSelectedScenes(this.activity);
                                if (selectedScenes2 != null) {
                                    selectedScenes2.add(sceneListsBean);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    // An item that is not selected is removed only if present, so no change is
                    // made for items that were never picked.
                    if (!sceneListsBean.isSelect()) {
                        List<SceneListsBean> selectedScenes3 = DesignSceneActivity.getSelectedScenes(this.activity);
                        if (selectedScenes3 != null) {
                            if (selectedScenes3.contains(sceneListsBean)) {
                                List<SceneListsBean> selectedScenes4 = DesignSceneActivity.getSelectedScenes(this.activity);
                                if (selectedScenes4 != null) {
                                    selectedScenes4.remove(sceneListsBean);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                List<SceneListsBean> displayedScenes5 = DesignSceneActivity.getDisplayedScenes(this.activity);
                if (displayedScenes5 != null) {
                    if (((SceneListsBean) displayedScenes5.get(position)).isSelect()) {
                        // The tapped row's own views are updated directly, so only that row
                        // changes on screen and no adapter refresh is needed.
                        View findViewById = view.findViewById(R.id.select_scene_iv);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<View>(R.id.select_scene_iv)");
                        findViewById.setVisibility(View.VISIBLE);
                        View findViewById2 = view.findViewById(R.id.select_scene_icon_iv);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById<View>(R.id.select_scene_icon_iv)");
                        findViewById2.setVisibility(View.VISIBLE);
                    } else {
                        View findViewById3 = view.findViewById(R.id.select_scene_iv);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById<View>(R.id.select_scene_iv)");
                        findViewById3.setVisibility(View.GONE);
                        View findViewById4 = view.findViewById(R.id.select_scene_icon_iv);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById<View>(R.id.select_scene_icon_iv)");
                        findViewById4.setVisibility(View.GONE);
                    }
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    DesignSceneActivity designSceneActivity = this.activity;
                    Gson create = gsonBuilder.create();
                    DesignSceneActivity.setGson(designSceneActivity, create);
                    // The type token gives toJson the declared element type of the selection list.
                    Type type = new SceneListsTypeToken2().getType();
                    DesignSceneActivity designSceneActivity2 = this.activity;
                    Gson gson2 = DesignSceneActivity.getGson(designSceneActivity2);
                    if (gson2 != null) {
                        String json = gson2.toJson(DesignSceneActivity.getSelectedScenes(this.activity), type);
                        StringBuilder sb = new StringBuilder();
                        sb.append("1");
                        sb.append(json);
                        return;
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

    SceneItemSelectListener(DesignSceneActivity designSceneActivity) {
        this.activity = designSceneActivity;
    }
}
