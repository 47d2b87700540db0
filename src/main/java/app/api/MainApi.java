/*
 * Declares the app's general Retrofit endpoints: login, home data, versions, file download,
 * delivery addresses, characters, company and team details, and constructions. Most calls emit
 * RespMsg-wrapped beans. A few emit bare types. Paths starting with "/" resolve from the base
 * URL's host root. Some calls bypass the base URL entirely through @Url or an absolute URL.
 */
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

import io.reactivex.Observable;

public interface MainApi {

    //登录/注册
    @POST("/api/v1/login")
    Observable<RespMsg<LoginData>> login(@Body Map<String, Object> params);

    //获取首页机器列表
    @GET("/api/v1/machine/index")
    Observable<RespMsg<HomeData>> getHomeData(@Query("type") int type);

    /**
     * Has no leading slash, so Retrofit appends it to the base URL's path instead of resolving it
     * from the host root.
     */
    @GET("api/classify/all")
    Observable<List<ClassifyBean>> getClassifyAll();

    @GET("/api/v1/machine/screen")
    Observable<RespMsg<Screen>> getScreen();

    @GET
    Observable<Version> getVersion(@Url String url);
    /**
     * The absolute URL ignores the configured base URL.
     */
    @GET("https://app.store.example/qdb_xls/qdb_xls_android.json")
    Observable<Version> getQdbVersion();

    @GET
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    //地址二维码
    @GET("/api/v1/deladdr/qrcode")
    Observable<RespMsg<String>> getAddressQrcode();

    @POST("/api/v1/machine/bindMachine")
    Observable<RespMsg<String>> bindMachine(@Body Map<String, Object> params);

    //退出登录
    @GET("/api/v1/signOut")
    Observable<MessageBean> signOut();

    @GET("/api/v1/characterList")
    Observable<RespMsg<List<CharacterData>>> getCharacterList();

    @GET("/api/v1/saveCharacter")
    Observable<RespMsg<String>> saveCharacter(@Query("characterId") int characterId);

    @GET("/api/v1/company/companyTeamDetail")
    Observable<RespMsg<List<TeamUser>>> getTeamUsers();

    @GET("/api/v1/company/companyDetail")
    Observable<RespMsg<Company>> getCompanyDetail();

    /**
     * A POST with no request body.
     */
    @POST("/api/v1/deladdr/addressList")
    Observable<RespMsg<List<Address>>> getAddressList();

    /**
     * Asks for a cached response up to 2592000 seconds (30 days) old. This only has an effect if
     * the HTTP client has a cache.
     */
    @POST("/api/v1/deladdr/addrSource")
    @Headers("Cache-Control: max-age=2592000")
    Observable<RespMsg<List<Area>>> getAddressSources();

    @POST("/api/v1/deladdr/addAddress")
    Observable<RespMsg<String>> addAddress(@Body Map<String, Object> params);

    @POST("/api/v1/deladdr/eidt")
   Observable<RespMsg<String>> editAddress(@Body Map<String, Object> params);

    /**
     * The id travels as a query parameter even though this is a POST.
     */
    @POST("/api/v1/deladdr/deleteAddress")
    Observable<RespMsg<String>> deleteAddress(@Query("deladdrId") String deladdrId);

    @GET("/api/v1/construction/construction")
    Observable<RespMsg<List<Construction>>> getConstructions();

}
