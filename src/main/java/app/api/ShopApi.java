/*
 * Declares the shop Retrofit endpoints: cart list, count, add, quantity and delete; goods and
 * self-operated goods classification, lists and details; similar, same-series and same-brand
 * goods; and orders, payment and discount selection. Most calls emit RespMsg typed to their bean.
 * queryProductList emits a bare list. Some bodies are typed beans such as SearchSerial or
 * AddCartParams, and others are caller-built maps.
 */
package app.api;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.buy.ProductBeanV4;
import cn.belreren.cm.bean.product.AddCartParams;
import cn.belreren.cm.bean.product.BrandProduct;
import cn.belreren.cm.bean.product.Cart;
import cn.belreren.cm.bean.product.CartSelectDiscountData;
import cn.belreren.cm.bean.product.Classify;
import cn.belreren.cm.bean.product.Order;
import cn.belreren.cm.bean.product.OrderDetail;
import cn.belreren.cm.bean.product.PayData;
import cn.belreren.cm.bean.product.ProductData;
import cn.belreren.cm.bean.product.ProductDetail;
import cn.belreren.cm.bean.product.SearchSerial;
import cn.belreren.cm.bean.product.SelfProductDetail;
import cn.belreren.cm.bean.product.SeriesProduct;
import cn.belreren.cm.bean.product.SimilarityProduct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ShopApi {

  @GET("/api/v1/cart/list")
  Observable<RespMsg<List<Cart>>> getCartList();


  @GET("/api/v1/goods/allClassify")
  Observable<RespMsg<List<Classify>>> getAllClassify();

  @POST("/api/v1/goods/classify")
  Observable<RespMsg<ProductData>> getClassifyGoods(@Body SearchSerial searchSerial);

  /**
   * The body is a single cart item, not the whole AddCartParams wrapper.
   */
  @POST("/api/v1/cart/updateQty")
  Observable<RespMsg<String>> updateCartQty(@Body AddCartParams.CartItem cartItem);

  /**
   * The map's key and its id list form the JSON-style body. The key name must be chosen by the
   * caller to match the server's field.
   */
  @POST("/api/v1/cart/delete/ids")
  Observable<RespMsg<String>> deleteCartIds(@Body Map<String, List<String>> idMap);

  @GET("/api/v1/cart/count")
  Observable<RespMsg<String>> getCartCount();

  /**
   * Same path and body as CartApi.addToCart, but the response here is typed as RespMsg<String>.
   */
  @POST("/api/v1/cart/add")
  Observable<RespMsg<String>> addCartItems(@Body AddCartParams params);

  /**
   * Emits a bare list with no RespMsg envelope.
   */
  @POST("/api/v1/scheme/queryProductList_v3")
  Observable<List<ProductBeanV4>> queryProductList(@Body HashMap<String, Object> body);

  @GET("/api/v1/goods/imgsimilar")
  Observable<RespMsg<List<SimilarityProduct>>> getSimilarImages(@Query("imgUrl") String path);

  @GET("/api/v1/goods/detail")
  Observable<RespMsg<ProductDetail>> getGoodsDetail(@Query("goodsId") String goodsId);

  @POST("/api/v1/goods/sameSeries")
  Observable<RespMsg<SeriesProduct>> getSameSeriesGoods(@Body Map<String, Object> params);

  @POST("/api/v1/order/queryOrderList")
  Observable<RespMsg<List<Order>>> queryOrderList(@Body Map<String, Object> params);

  /**
   * The platform code is sent as an integer query parameter alongside the order id.
   */
  @GET("/api/v1/order/queryOrderInfo")
  Observable<RespMsg<OrderDetail>> getOrderInfo(@Query("orderId") String orderId, @Query("platform") int platform);

  /**
   * All order ids go in the single orderIds query string.
   */
  @GET("/api/v1/pay/payStatus")
  Observable<RespMsg<Boolean>> getPayStatus(@Query("orderIds") String orderIds);

  @POST("/api/v1/pay/addOrder")
  Observable<RespMsg<PayData>> addOrder(@Body Map<String, Object> params);

  @POST("/api/v1/goods/sameBrand")
  Observable<RespMsg<BrandProduct>> getSameBrandGoods(@Body Map<String, Object> params);

  //获取全部自营分类
  @GET("/api/v1/selfGoods/dict")
  Observable<RespMsg<List<Classify>>> getSelfGoodsDict();


  //自营商品列表
  @POST("/api/v1/selfGoods/list")
  Observable<RespMsg<ProductData>> listSelfGoods(@Body SearchSerial searchSerial);


  //自营商品详细
  @GET("/api/v1/selfGoods/detail")
  Observable<RespMsg<SelfProductDetail>> getSelfGoodsDetail(@Query("goodsId") String goodsId);

  //取消订单
  @GET("/api/v1/order/cancel")
  Observable<RespMsg<String>> cancelOrder(
          @Query("orderId") String orderId, @Query("platform") int platform);


  //选定优惠券
  @POST("/api/v1/discount/selectDiscount")
  Observable<RespMsg<List<CartSelectDiscountData>>> selectDiscount(@Body Map<String, Object> params);

}
