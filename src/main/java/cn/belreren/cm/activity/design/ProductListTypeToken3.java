/*
 * Gson TypeToken that captures List<? extends ProductBeanV4> so serialization knows the element
 * type at runtime.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductListTypeToken3 extends TypeToken<List<? extends ProductBeanV4>> {
    ProductListTypeToken3() {
    }
}
