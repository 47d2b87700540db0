package app.api2;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.coupondata.DiscountData;
import cn.belreren.lm.bean.product.AddCartParams;
import cn.belreren.lm.bean.product.BrandProduct;
import cn.belreren.lm.bean.product.Cart;
import cn.belreren.lm.bean.product.CartSelectDiscountData;
import cn.belreren.lm.bean.product.Classify;
import cn.belreren.lm.bean.product.Order;
import cn.belreren.lm.bean.product.OrderDetail;
import cn.belreren.lm.bean.product.PayData;
import cn.belreren.lm.bean.product.ProductData;
import cn.belreren.lm.bean.product.ProductDetail;
import cn.belreren.lm.bean.product.SearchSerial;
import cn.belreren.lm.bean.product.SelfProductDetail;
import cn.belreren.lm.bean.product.SeriesProduct;
import cn.belreren.lm.bean.product.SimilarityProduct;
import cn.belreren.lm.bean.product.UnionData;
import cn.belreren.lm.bean.product.UnionStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品服务接口
 */
public interface ShopApi {

    /**
     * 分类查询商品
     */
    @POST("/api/v1/goods/classify")
    Observable<RespMsg<ProductData>> getGoodsByClassify(@Body SearchSerial serial);

    /**
     * 添加到购物车
     */
    @POST("/api/v1/cart/add")
    Observable<RespMsg<String>> addToCart(@Body AddCartParams params);

    /**
     * 更新购物车数量
     */
    @POST("/api/v1/cart/updateQty")
    Observable<RespMsg<String>> updateCartQty(@Body AddCartParams.CartItem item);

    /**
     * 查询商品联盟商品列表
     */
    @POST("/api/v1/unionUser/unionGoodsList")
    Observable<RespMsg<ProductData>> getUnionGoodsList(@Body SearchSerial serial);

    /**
     * 查询商品联盟商家列表
     */
    @GET("api/v1/unionUser/unionStoreList")
    Observable<RespMsg<List<UnionStore>>> getUnionStoreList();

    /**
     * 查询商品联盟商品列表
     */
    @POST("/api/v1/unionUser/unionStoreGoodsList")
    Observable<RespMsg<UnionData>> getUnionStoreGoodsList(@Body Map<String, Object> param);

    /**
     * 查询商品联盟商家信息
     */
    @GET("/api/v1/unionUser/storeInfo")
    Observable<RespMsg<UnionStore>> getUnionStoreInfo(@Query("storeId") String storeId);

    /**
     * 查询商品详情
     */
    @GET("/api/v1/goods/detail")
    Observable<RespMsg<ProductDetail>> getGoodsDetail(@Query("goodsId") String goodsId);

    /**
     * 查询同品牌商品
     */
    @POST("/api/v1/goods/sameBrand")
    Observable<RespMsg<BrandProduct>> getSameBrandGoods(@Body Map<String, Object> param);

    /**
     * 查询同系列商品
     */
    @POST("/api/v1/goods/sameSeries")
    Observable<RespMsg<SeriesProduct>> getSameSeriesGoods(@Body Map<String, Object> params);

    /**
     * 查询类似商品，图搜
     */
    @GET("/api/v1/goods/imgsimilar")
    Observable<RespMsg<List<SimilarityProduct>>> getImageSimilarGoods(@Query("imgUrl") String remoteImgUrl);

    /**
     * 查询购物车列表
     */
    @GET("/api/v1/cart/list")
    Observable<RespMsg<List<Cart>>> getCartList();

    /**
     * 查询购物车的数量
     */
    @GET("/api/v1/cart/count")
    Observable<RespMsg<Integer>> getCartCount();

    /**
     * 删除购物车条目
     */
    @POST("/api/v1/cart/delete/ids")
    Observable<RespMsg<String>> deleteCartItems(@Body Map<String, List<String>> items);

    /**
     * 查询订单列表
     */
    @POST("/api/v1/order/queryOrderList")
    Observable<RespMsg<List<Order>>> getOrderList(@Body Map<String, Object> param);

    /**
     * 查询订单详情
     */
    @GET("/api/v1/order/queryOrderInfo")
    Observable<RespMsg<OrderDetail>> getOrderInfo(@Query("orderId") String orderId, @Query("platform") int platform);

    /**
     * 取消订单
     */
    @GET("/api/v1/order/cancel")
    Observable<RespMsg<String>> cancelOrder(@Query("orderId") String orderId, @Query("platform") int platform);

    /**
     * 选择优惠券时调用接口返回当前规格包含的优惠券列表
     */
    @POST("/api/v1/discount/selectDiscount")
    Observable<RespMsg<List<CartSelectDiscountData>>> selectDiscount(@Body Map<String, Object> param);

    /**
     * 获取可用优惠券
     */
    @GET("/api/v1/discount/list")
    Observable<RespMsg<List<DiscountData>>> getDiscountList();

    /**
     * 领取某优惠券
     */
    @POST("/api/v1/discount/getDiscount")
    Observable<RespMsg<String>> getDiscount(@Body Map<String, Object> param);

    /**
     * 创建订单并返回支付参数
     */
    @POST("/api/v1/pay/addOrder")
    Observable<RespMsg<PayData>> addPayOrder(@Body Map<String, Object> param);

    /**
     * 查询支付状态
     */
    @GET("/api/v1/pay/payStatus")
    Observable<RespMsg<Boolean>> getPayStatus(@Query("orderIds") String outTradeNo);

    /**
     * 查询售卖商品目录
     */
    @GET("/api/v1/goods/allClassify")
    Observable<RespMsg<List<Classify>>> getAllClassify();

    /**
     * 查询商城
     */
    @POST("/api/v1/selfGoods/list")
    Observable<RespMsg<ProductData>> getSelfGoodsList(@Body SearchSerial params);

    /**
     * 查询商城商品详情
     */
    @GET("/api/v1/selfGoods/detail")
    Observable<RespMsg<SelfProductDetail>> getSelfGoodsDetail(@Query("goodsId") String goodsId);
    /**
     * 查询商城商品分类
     */
    @GET("/api/v1/selfGoods/dict")
    Observable<RespMsg<List<Classify>>> getSelfGoodsDict();
}
