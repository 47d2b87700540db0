/*
 * Declares the Retrofit calls that fetch scheme goods by product id and that post a caller-built
 * map to query similar products. All three emit bare beans.
 */
package app.api;

import cn.belreren.cm.bean.buy.ProductBeanV4;
import cn.belreren.cm.bean.buy.ShoppingCartBeanV4;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface SchemeGoodsApi {
    @GET("/api/v1/scheme/getGoodsByID/{productId}")
    Observable<ShoppingCartBeanV4> getSchemeGoods(@Path("productId") String productId);

    /**
     * Same path as getSchemeGoods. Only the deserialized response type differs.
     */
    @GET("/api/v1/scheme/getGoodsByID/{productId}")
    Observable<ProductBeanV4> getProductById(@Path("productId") String productId);

    @POST("/api/v1/scheme/querySimilarProduct")
    Observable<List<ProductBeanV4>> querySimilarProducts(@Body HashMap<String, Object> param);
}
