/*
 * Gson type token for a list of SceneListsBean, letting Gson parse a JSON array into scene
 * entries.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.design.SceneListsBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SceneListsToken extends TypeToken<List<? extends SceneListsBean>> {
    SceneListsToken() {
    }
}
