package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.design.SceneListsBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds the generic type List of SceneListsBean for Gson, read through getType() when the scene
 * selection is serialized.
 */
public final class SceneListsTypeToken2 extends TypeToken<List<? extends SceneListsBean>> {
    SceneListsTypeToken2() {
    }
}
