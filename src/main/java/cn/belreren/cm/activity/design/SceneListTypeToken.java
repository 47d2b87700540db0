/*
 * Gson type token for List<? extends SceneListsBean>, keeping the element type that erasure drops.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.design.SceneListsBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SceneListTypeToken extends TypeToken<List<? extends SceneListsBean>> {
    SceneListTypeToken() {
    }
}
