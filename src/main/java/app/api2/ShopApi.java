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

import d.a.f_2;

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
    f_2<RespMsg<ProductData>> getGoodsByClassify(@Body SearchSerial serial);

    /**
     * 添加到购物车
     */
    @POST("/api/v1/cart/add")
    f_2<RespMsg<String>> addToCart(@Body AddCartParams params);

    /**
     * 更新购物车数量
     */
    @POST("/api/v1/cart/updateQty")
    f_2<RespMsg<String>> updateCartQty(@Body AddCartParams.CartItem item);

    /**
     * 查询商品联盟商品列表
     */
    @POST("/api/v1/unionUser/unionGoodsList")
    f_2<RespMsg<ProductData>> getUnionGoodsList(@Body SearchSerial serial);

    /**
     * 查询商品联盟商家列表
     */
    @GET("api/v1/unionUser/unionStoreList")
    f_2<RespMsg<List<UnionStore>>> getUnionStoreList();

    /**
     * 查询商品联盟商品列表
     */
    @POST("/api/v1/unionUser/unionStoreGoodsList")
    f_2<RespMsg<UnionData>> getUnionStoreGoodsList(@Body Map<String, Object> param);

    /**
     * 查询商品联盟商家信息
     */
    @GET("/api/v1/unionUser/storeInfo")
    f_2<RespMsg<UnionStore>> getUnionStoreInfo(@Query("storeId") String storeId);

    /**
     * 查询商品详情
     */
    @GET("/api/v1/goods/detail")
    f_2<RespMsg<ProductDetail>> getGoodsDetail(@Query("goodsId") String goodsId);

    /**
     * 查询同品牌商品
     */
    @POST("/api/v1/goods/sameBrand")
    f_2<RespMsg<BrandProduct>> getSameBrandGoods(@Body Map<String, Object> param);

    /**
     * 查询同系列商品
     */
    @POST("/api/v1/goods/sameSeries")
    f_2<RespMsg<SeriesProduct>> getSameSeriesGoods(@Body Map<String, Object> params);

    /**
     * 查询类似商品，图搜
     */
    @GET("/api/v1/goods/imgsimilar")
    f_2<RespMsg<List<SimilarityProduct>>> getImageSimilarGoods(@Query("imgUrl") String remoteImgUrl);

    /**
     * 查询购物车列表
     */
    @GET("/api/v1/cart/list")
    f_2<RespMsg<List<Cart>>> getCartList();

    /**
     * 查询购物车的数量
     */
    @GET("/api/v1/cart/count")
    f_2<RespMsg<Integer>> getCartCount();

    /**
     * 删除购物车条目
     */
    @POST("/api/v1/cart/delete/ids")
    f_2<RespMsg<String>> deleteCartItems(@Body Map<String, List<String>> items);

    /**
     * 查询订单列表
     */
    @POST("/api/v1/order/queryOrderList")
    f_2<RespMsg<List<Order>>> getOrderList(@Body Map<String, Object> param);

    /**
     * 查询订单详情
     */
    @GET("/api/v1/order/queryOrderInfo")
    f_2<RespMsg<OrderDetail>> getOrderInfo(@Query("orderId") String orderId, @Query("platform") int platform);

    /**
     * 取消订单
     */
    @GET("/api/v1/order/cancel")
    f_2<RespMsg<String>> cancelOrder(@Query("orderId") String orderId, @Query("platform") int platform);

    /**
     * 选择优惠券时调用接口返回当前规格包含的优惠券列表
     */
    @POST("/api/v1/discount/selectDiscount")
    f_2<RespMsg<List<CartSelectDiscountData>>> selectDiscount(@Body Map<String, Object> param);

    /**
     * 获取可用优惠券
     */
    @GET("/api/v1/discount/list")
    f_2<RespMsg<List<DiscountData>>> getDiscountList();

    /**
     * 领取某优惠券
     */
    @POST("/api/v1/discount/getDiscount")
    f_2<RespMsg<String>> getDiscount(@Body Map<String, Object> param);

    /**
     * 创建订单并返回支付参数
     */
    @POST("/api/v1/pay/addOrder")
    f_2<RespMsg<PayData>> addPayOrder(@Body Map<String, Object> param);

    /**
     * 查询支付状态
     */
    @GET("/api/v1/pay/payStatus")
    f_2<RespMsg<Boolean>> getPayStatus(@Query("orderIds") String outTradeNo);

    /**
     * 查询售卖商品目录
     */
    @GET("/api/v1/goods/allClassify")
    f_2<RespMsg<List<Classify>>> getAllClassify();

    /**
     * 查询商城
     */
    @POST("/api/v1/selfGoods/list")
    f_2<RespMsg<ProductData>> getSelfGoodsList(@Body SearchSerial params);

    /**
     * 查询商城商品详情
     */
    @GET("/api/v1/selfGoods/detail")
    f_2<RespMsg<SelfProductDetail>> getSelfGoodsDetail(@Query("goodsId") String goodsId);
    /**
     * 查询商城商品分类
     */
    @GET("/api/v1/selfGoods/dict")
    f_2<RespMsg<List<Classify>>> getSelfGoodsDict();
}
