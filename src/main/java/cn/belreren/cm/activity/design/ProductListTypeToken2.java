/*
 * Gson type token that carries the generic type List of ProductBeanV4 subtypes, so deserialization
 * can build a typed list.
 */
package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

    public final class ProductListTypeToken2 extends TypeToken<List<? extends ProductBeanV4>> {
        ProductListTypeToken2() {
        }
    }
