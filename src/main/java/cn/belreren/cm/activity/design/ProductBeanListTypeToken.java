/*
 * Gson type token for a list of ProductBeanV4, letting Gson parse a JSON array into product
 * objects.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductBeanListTypeToken extends TypeToken<List<? extends ProductBeanV4>> {
    ProductBeanListTypeToken() {
    }
}
