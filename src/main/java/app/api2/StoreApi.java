package app.api2;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.lm.bean.Version;
import cn.belreren.lm.bean.store.Address;
import cn.belreren.lm.bean.store.Area;
import cn.belreren.lm.bean.store.Company;
import cn.belreren.lm.bean.store.HomeData;
import cn.belreren.lm.bean.store.LoginData;
import cn.belreren.lm.bean.store.Screen;
import cn.belreren.lm.bean.store.TeamUser;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 门店相关接口
 */
public interface StoreApi {

    /**
     * 绑定机器
     */
    @POST("/api/v1/machine/bindMachine")
    Observable<RespMsg<String>> bindMachine(@Body Map<String, Object> param);

    /**
     * 机器登录
     */
    @POST("/api/v1/login")
    Observable<RespMsg<LoginData>> login(@Body Map<String, Object> param);

    /**
     * 检查版本更新
     */
    @GET Observable<Version> getVersion(@Url String url);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    /**
     * 门店信息
     */
    @GET("/api/v1/company/companyDetail")
    Observable<RespMsg<Company>> getCompanyDetail();

    /**
     * 收货地址列表
     */
    @POST("/api/v1/deladdr/addressList")
    Observable<RespMsg<List<Address>>> getAddressList();

    /**
     * 修改地址
     */
    @POST("/api/v1/deladdr/eidt")
    Observable<RespMsg<String>> editAddress(@Body Map<String, Object> param);

    /**
     * 删除地址
     */
    @POST("/api/v1/deladdr/deleteAddress")
    Observable<RespMsg<String>> deleteAddress(@Query("deladdrId") String deladdrId);

    /**
     * 创建地址请求二维码
     */
    @GET("/api/v1/deladdr/qrcode")
    Observable<RespMsg<String>> getAddressQrcode();

    /**
     * 添加地址
     */
    @POST("/api/v1/deladdr/addAddress")
    Observable<RespMsg<String>> addAddress(@Body Map<String, Object> param);

    /**
     * 城市数据
     */
    @POST("/api/v1/deladdr/addrSource")
    @Headers("Cache-Control: max-age=2592000")
    Observable<RespMsg<List<Area>>> getAddressSource();

    /**
     * 机器初始化
     */
    @GET("/api/v1/machine/index")
    Observable<RespMsg<HomeData>> getMachineIndex(@Query("type") int type);

    /**
     * 屏保信息
     */
    @GET("/api/v1/machine/screen")
    Observable<RespMsg<Screen>> getScreen();

    /**
     * 查询团队成员
     */
    @GET("/api/v1/company/companyTeamDetail")
    Observable<RespMsg<List<TeamUser>>> getTeamDetail();
}
