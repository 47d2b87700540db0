/*
 * When the scene picker popup closes, updates DesignActivity's chosen scenes from the picker list.
 * Selected entries that are not yet chosen are added, with their image id copied into the scene
 * id. Unselected entries are removed, and the picker list is then cleared. The handler's pending
 * task is removed first. If any scenes are still chosen, the design is refreshed and a click on
 * the scene tab is simulated. A null handler or scenes list ends in a NullPointerException from
 * throw null. A null picker list only skips the sync.
 */
package cn.belreren.cm.activity.design;

import android.os.Handler;
import android.widget.PopupWindow;

import cn.belreren.cm.bean.design.SceneListsBean;

import java.util.Iterator;
import java.util.List;

final class SceneDismissListener implements PopupWindow.OnDismissListener {
    final DesignActivity activity;

    SceneDismissListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    @Override
    public final void onDismiss() {
        Handler handler = DesignActivity.getHandler(activity);
        if (handler != null) {
            // Removes the pending task so a queued run does not happen after the popup closes.
            handler.removeCallbacks(DesignActivity.getPendingTask(activity));
            // A null picker list skips the sync but still reaches the refresh check below.
            if (DesignActivity.getSceneList(activity) != null) {
                List<SceneListsBean> sceneList = DesignActivity.getSceneList(activity);
                if (sceneList != null) {
                    Iterator<SceneListsBean> iterator = sceneList.iterator();
                    loop0:
                    while (true) {
                        if (!iterator.hasNext())
                            break;

                        SceneListsBean sceneListsBean = iterator.next();
                        if (sceneListsBean.getSelect()) {
                            List<SceneListsBean> scenes = DesignActivity.getScenes(activity);
                            if (scenes != null) {
                                // contains uses the bean's equals, so an entry already present is
                                // not added a second time.
                                if (!scenes.contains(sceneListsBean)) {
                                    // Only entries being added get their scene id replaced by the
                                    // image id.
                                    sceneListsBean.setSceneId(sceneListsBean.getImageId());
                                    List<SceneListsBean> scenes2 = DesignActivity.getScenes(activity);
                                    if (scenes2 != null) {
                                        scenes2.add(sceneListsBean);
                                        // Skips the removal check, which only acts on unselected
                                        // entries.
                                        continue loop0;
                                    } else {
                                        throw null;
                                    }
                                }
                            } else {
                                throw null;
                            }
                        }

                        // Example: picker entries A (selected, new), B (unselected, chosen) and C
                        // (selected, chosen) on scenes [B, C]. A is added, giving [B, C, A]. B is
                        // then removed, leaving [C, A], and C is left as it is.
                        if (!sceneListsBean.getSelect()) {
                            List<SceneListsBean> scenes = DesignActivity.getScenes(activity);
                            if (scenes != null) {
                                if (scenes.contains(sceneListsBean)) {
                                    List<SceneListsBean> scenes2 = DesignActivity.getScenes(activity);
                                    if (scenes2 != null) {
                                        scenes2.remove(sceneListsBean);
                                    } else {
                                        throw null;
                                    }
                                }
                            } else {
                                throw null;
                            }
                        }
                    }

                    List<SceneListsBean> sceneList2 = DesignActivity.getSceneList(activity);
                    if (sceneList2 != null) {
                        // Emptied after the sync, so these entries are not processed again on a
                        // later dismiss unless the list is refilled.
                        sceneList2.clear();
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
            List<SceneListsBean> scenes = DesignActivity.getScenes(activity);
            if (scenes != null) {
                // When at least one scene is chosen, the design is redrawn and the scene tab's
                // click handler runs through performClick. When none is chosen, nothing is
                // redrawn.
                if (scenes.size() > 0) {
                    DesignActivity.refreshDesign(activity);
                    activity.getBinding2().tvDesignTabScene.performClick();
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
