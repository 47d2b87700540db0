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

import d.a.f_2;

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
    f_2<RespMsg<String>> bindMachine(@Body Map<String, Object> param);

    /**
     * 机器登录
     */
    @POST("/api/v1/login")
    f_2<RespMsg<LoginData>> login(@Body Map<String, Object> param);

    /**
     * 检查版本更新
     */
    @GET f_2<Version> getVersion(@Url String url);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    f_2<Response<ResponseBody>> downloadFile(@Url String url);

    /**
     * 门店信息
     */
    @GET("/api/v1/company/companyDetail")
    f_2<RespMsg<Company>> getCompanyDetail();

    /**
     * 收货地址列表
     */
    @POST("/api/v1/deladdr/addressList")
    f_2<RespMsg<List<Address>>> getAddressList();

    /**
     * 修改地址
     */
    @POST("/api/v1/deladdr/eidt")
    f_2<RespMsg<String>> editAddress(@Body Map<String, Object> param);

    /**
     * 删除地址
     */
    @POST("/api/v1/deladdr/deleteAddress")
    f_2<RespMsg<String>> deleteAddress(@Query("deladdrId") String deladdrId);

    /**
     * 创建地址请求二维码
     */
    @GET("/api/v1/deladdr/qrcode")
    f_2<RespMsg<String>> getAddressQrcode();

    /**
     * 添加地址
     */
    @POST("/api/v1/deladdr/addAddress")
    f_2<RespMsg<String>> addAddress(@Body Map<String, Object> param);

    /**
     * 城市数据
     */
    @POST("/api/v1/deladdr/addrSource")
    @Headers("Cache-Control: max-age=2592000")
    f_2<RespMsg<List<Area>>> getAddressSource();

    /**
     * 机器初始化
     */
    @GET("/api/v1/machine/index")
    f_2<RespMsg<HomeData>> getMachineIndex(@Query("type") int type);

    /**
     * 屏保信息
     */
    @GET("/api/v1/machine/screen")
    f_2<RespMsg<Screen>> getScreen();

    /**
     * 查询团队成员
     */
    @GET("/api/v1/company/companyTeamDetail")
    f_2<RespMsg<List<TeamUser>>> getTeamDetail();
}
