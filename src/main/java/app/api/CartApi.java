/*
 * Declares one Retrofit endpoint that posts cart-add parameters as the request body and emits the
 * untyped response message.
 */
package app.api;

import cn.belreren.cm.bean.ResponseMessage;
import cn.belreren.cm.bean.product.AddCartParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface CartApi {

  @POST("/api/v1/cart/add")
  Observable<ResponseMessage> addToCart(@Body AddCartParams params);
}
