package cn.belreren.cm.activity.design;

import cn.belreren.cm.adapter.design.DesignTagAdapter;
import cn.belreren.cm.bean.design.ClassifyBean;
import cn.belreren.cm.bean.design.DesignSceneBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to a tag at a position being chosen in the scene screen. It makes that entry's type the
 * activity's keyword and shows the entry's subset in the type adapter.
 */
public final class SceneClassifyAdapter extends DesignTagAdapter {
    final DesignSceneActivity activity;

    @Override
    public void setGridSpan(int position) {
        List<DesignSceneBean> scenes = DesignSceneActivity.getScenes(this.activity);
        if (scenes == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ClassifyBean classifyBean = (ClassifyBean) scenes.get(position);
        DesignSceneActivity designSceneActivity = this.activity;
        String type = classifyBean.getType();
        DesignSceneActivity.setKeyword(designSceneActivity, type);
        com.chad.library.adapter.base.BaseQuickAdapter typeAdapter = DesignSceneActivity.getTypeAdapter(this.activity);
        if (typeAdapter != null) {
            // setNewData replaces the adapter's whole data list, so only the chosen entry's subset
            // is shown afterward.
            typeAdapter.setNewData(classifyBean.getSubset());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    SceneClassifyAdapter(DesignSceneActivity designSceneActivity, List list) {
        super(list);
        this.activity = designSceneActivity;
    }
}
