package app.api;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.Version;
import cn.belreren.cm.bean.design.ClassifyBean;
import cn.belreren.cm.bean.design.MessageBean;
import cn.belreren.cm.bean.store.Address;
import cn.belreren.cm.bean.store.Area;
import cn.belreren.cm.bean.store.CharacterData;
import cn.belreren.cm.bean.store.Company;
import cn.belreren.cm.bean.store.Construction;
import cn.belreren.cm.bean.store.HomeData;
import cn.belreren.cm.bean.store.LoginData;
import cn.belreren.cm.bean.store.Screen;
import cn.belreren.cm.bean.store.TeamUser;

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

import d.a.f_2;

public interface MainApi {

    //登录/注册
    @POST("/api/v1/login")
    f_2<RespMsg<LoginData>> login(@Body Map<String, Object> params);

    //获取首页机器列表
    @GET("/api/v1/machine/index")
    f_2<RespMsg<HomeData>> getHomeData(@Query("type") int type);

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path. The other
     * paths replace that path.
     */
    @GET("api/classify/all")
    f_2<List<ClassifyBean>> getClassifyAll();

    @GET("/api/v1/machine/screen")
    f_2<RespMsg<Screen>> getScreen();

    @GET
    f_2<Version> getVersion(@Url String url);
    /**
     * Absolute address, so the configured base URL is ignored.
     */
    @GET("https://app.store.example/qdb_xls/qdb_xls_android.json")
    f_2<Version> getQdbVersion();

    @GET
    @Streaming
    f_2<Response<ResponseBody>> downloadFile(@Url String url);

    //地址二维码
    @GET("/api/v1/deladdr/qrcode")
    f_2<RespMsg<String>> getAddressQrcode();

    @POST("/api/v1/machine/bindMachine")
    f_2<RespMsg<String>> bindMachine(@Body Map<String, Object> params);

    //退出登录
    @GET("/api/v1/signOut")
    f_2<MessageBean> signOut();

    @GET("/api/v1/characterList")
    f_2<RespMsg<List<CharacterData>>> getCharacterList();

    @GET("/api/v1/saveCharacter")
    f_2<RespMsg<String>> saveCharacter(@Query("characterId") int characterId);

    @GET("/api/v1/company/companyTeamDetail")
    f_2<RespMsg<List<TeamUser>>> getTeamUsers();

    @GET("/api/v1/company/companyDetail")
    f_2<RespMsg<Company>> getCompanyDetail();

    @POST("/api/v1/deladdr/addressList")
    f_2<RespMsg<List<Address>>> getAddressList();

    /**
     * A cached response up to 30 days old (2592000 s) is acceptable.
     */
    @POST("/api/v1/deladdr/addrSource")
    @Headers("Cache-Control: max-age=2592000")
    f_2<RespMsg<List<Area>>> getAddressSources();

    @POST("/api/v1/deladdr/addAddress")
    f_2<RespMsg<String>> addAddress(@Body Map<String, Object> params);

    @POST("/api/v1/deladdr/eidt")
   f_2<RespMsg<String>> editAddress(@Body Map<String, Object> params);

    /**
     * deladdrId goes in the query string even though the method is POST.
     */
    @POST("/api/v1/deladdr/deleteAddress")
    f_2<RespMsg<String>> deleteAddress(@Query("deladdrId") String deladdrId);

    @GET("/api/v1/construction/construction")
    f_2<RespMsg<List<Construction>>> getConstructions();

}
