/*
 * Gson type token for List<? extends DesignSubData>, keeping the element type that erasure drops.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.design.DesignSubData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubDataListTypeToken extends TypeToken<List<? extends DesignSubData>> {
    SubDataListTypeToken() {
    }
}
