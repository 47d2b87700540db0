package app.api;

import cn.belreren.cm.bean.ResponseMessage;
import cn.belreren.cm.bean.product.AddCartParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import d.a.f_2;

public interface CartApi {

  /**
   * Same path as ShopApi.addCartItems, but parsed as ResponseMessage.
   */
  @POST("/api/v1/cart/add")
  f_2<ResponseMessage> addToCart(@Body AddCartParams params);
}
