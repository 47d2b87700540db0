/*
 * Gson type token for List<? extends ProductBeanV4>, keeping the element type that erasure drops.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductListTypeToken4 extends TypeToken<List<? extends ProductBeanV4>> {
    ProductListTypeToken4() {
    }
}
