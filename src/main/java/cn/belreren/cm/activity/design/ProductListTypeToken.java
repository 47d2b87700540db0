package cn.belreren.cm.activity.design;

import cn.belreren.cm.bean.buy.ProductBeanV4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List of ProductBeanV4 at runtime, through getType(), so that Gson can
 * convert JSON to or from that list.
 */
public final class ProductListTypeToken extends TypeToken<List<? extends ProductBeanV4>> {
    ProductListTypeToken() {
    }
}
