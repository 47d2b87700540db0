/*
 * Receives the scene list. When its size differs from the stored list and it is not empty, it
 * stores the list, marks each scene selected if the activity's chosen scenes contain it, and shows
 * the list in a two-column grid with SceneSelectListener on its items. After a normal result and
 * also after an error, it posts the activity's pending task to the activity's handler to run 5000
 * ms later.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressErrorObserver;
import cn.belreren.cm.adapter.design.SceneSelectPopupAdapter;
import cn.belreren.cm.bean.design.ClassifyBean;
import cn.belreren.cm.bean.design.SceneListsBean;

import java.util.Collection;
import java.util.List;

    public final class SceneListCallback extends ProgressErrorObserver<List<SceneListsBean>> {

        final DesignActivity activity;
        /**
         * The grid the scenes are shown in, supplied by the caller.
         */
        final RecyclerView recyclerView;

        SceneListCallback(DesignActivity activity, RecyclerView recyclerView, Context context) {
            super(context);
            this.activity = activity;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onNext(List<SceneListsBean> designPopupRvBeen) {
            Intrinsics.checkParameterIsNotNull(designPopupRvBeen, "designPopupRvBeen");
            int size = designPopupRvBeen.size();
            List sceneList = DesignActivity.getSceneList(activity);
            if (sceneList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // A list of the same size counts as unchanged and nothing is rebuilt. For example, a
            // stored 6 and a received 6 do nothing even if the items differ, and a received empty
            // list is never stored.
            if (size != sceneList.size() && designPopupRvBeen.size() > 0) {
                DesignActivity.setSceneList(activity, designPopupRvBeen);
                List sceneList2 = DesignActivity.getSceneList(activity);
                if (sceneList2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (sceneList2.size() > 0) {
                    List sceneList3 = DesignActivity.getSceneList(activity);
                    if (sceneList3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (sceneList3.size() > 0) {
                        Collection sceneCollection = DesignActivity.getSceneList(activity);
                        if (sceneCollection == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        int count = sceneCollection.size();
                        for (int i = 0; i < count; i++) {
                            List sceneList4 = DesignActivity.getSceneList(activity);
                            if (sceneList4 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Each scene is marked selected when the chosen scenes contain it, by
                            // the bean's equals; a null chosen-scene list throws.
                            ClassifyBean classifyBean = (SceneListsBean) sceneList4.get(i);
                            List scenes = DesignActivity.getScenes(activity);
                            if (scenes == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            List sceneList5 = DesignActivity.getSceneList(activity);
                            if (sceneList5 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            classifyBean.setSelect(scenes.contains(sceneList5.get(i)));
                        }
                    }
                }
                Context context = activity.getContext();
                // Two columns per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                DesignActivity designActivity = activity;
                Context context2 = designActivity.getContext();
                List sceneList6 = DesignActivity.getSceneList(activity);
                if (sceneList6 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A new adapter replaces the old one each time the list changes, so the click
                // listener is attached again below.
                DesignActivity.setDesignAdapter(designActivity, new SceneSelectPopupAdapter(context2, sceneList6));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(DesignActivity.getDesignAdapter(activity));
                SceneSelectPopupAdapter designAdapter = DesignActivity.getDesignAdapter(activity);
                if (designAdapter != null) {
                    designAdapter.setItemClickListener(new SceneSelectListener(this));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Handler handler = DesignActivity.getHandler(activity);
            if (handler != null) {
                // The delay is 5000 ms, and it is posted whether or not the list changed.
                handler.postDelayed(DesignActivity.getPendingTask(activity), 5000L);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // The base onError is not called here; the error path only posts the same delayed
            // task, so an error does not stop the delayed call.
            Handler handler = DesignActivity.getHandler(activity);
            if (handler != null) {
                handler.postDelayed(DesignActivity.getPendingTask(activity), 5000L);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
