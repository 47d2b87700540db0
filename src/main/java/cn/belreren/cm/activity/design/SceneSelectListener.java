/*
 * Toggles the popup selection of a scene when it is tapped in the scene grid, reading the scene
 * from the activity's stored list.
 */
package cn.belreren.cm.activity.design;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import cn.belreren.cm.adapter.design.SceneSelectPopupAdapter;
import cn.belreren.cm.bean.design.SceneListsBean;

import java.util.List;

    public final class SceneSelectListener implements SceneSelectPopupAdapter.ItemClickListener {

        final SceneListCallback owner;

        SceneSelectListener(SceneListCallback owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(View view, int position) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            List sceneList = DesignActivity.getSceneList(owner.activity);
            if (sceneList == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (position >= sceneList.size()) {
            } else {
                List sceneList2 = DesignActivity.getSceneList(owner.activity);
                if (sceneList2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                SceneListsBean sceneListsBean = (SceneListsBean) sceneList2.get(position);
                List sceneList3 = DesignActivity.getSceneList(owner.activity);
                if (sceneList3 != null) {
                    // The popup selection is set to the opposite of the scene's current getSelect
                    // value; for example, a scene that SceneListCallback marked selected gets
                    // false.
                    sceneListsBean.setSelectPopupScene(!((SceneListsBean) sceneList3.get(position)).getSelect());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
