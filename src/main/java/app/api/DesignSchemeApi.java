package app.api;

import cn.belreren.cm.bean.design.DesignProjectBeanV2;
import cn.belreren.cm.bean.design.DesignProjectDeleteMessage;
import cn.belreren.cm.bean.design.DesignSaveTypeBean;
import cn.belreren.cm.bean.design.DesignSaveTypeListBean;
import cn.belreren.cm.bean.design.DesignSceneBean;
import cn.belreren.cm.bean.design.SceneListsBean;
import cn.belreren.cm.bean.design.WxSceneUrlMessageBean;
import cn.belreren.cm.bean.other.ResponseImageMessage;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import d.a.f_2;

public interface DesignSchemeApi {

    @GET("/api/v1/egbScene/wxSceneList")
    f_2<List<SceneListsBean>> getWxSceneList();
    @GET("/api/v1/egbScene/wxScene")
    f_2<WxSceneUrlMessageBean> getWxScene();
    /**
     * This and getSchemeTypes hit the same path and differ only in the bean each response is
     * parsed into.
     */
    @GET("/api/v1/scheme/types")
    f_2<List<DesignSaveTypeListBean>> getSchemeTypeLists();
    @GET("/api/v1/scheme/types")
    f_2<List<DesignSaveTypeBean>> getSchemeTypes();


    @POST("/api/v1/scheme/sceneList")
    f_2<List<SceneListsBean>> getSceneList(@Body HashMap<String, Object> body);
    @GET("/api/v1/scheme/tabs")
    f_2<List<DesignSceneBean>> getSceneTabs();
    @POST("/api/v1/scheme/getSchemeList")
    f_2<List<DesignProjectBeanV2>> getSchemeList(@Body HashMap<String, Object> body);


    /**
     * addScheme and saveScheme send the same body type to the same path and are identical apart
     * from the name.
     */
    @POST("/api/v1/scheme/add")
    f_2<ResponseImageMessage> addScheme(@Body HashMap<String,Object> map);
    @Multipart
    @POST("/api/v1/scheme/upload")
    f_2<ResponseImageMessage> uploadScheme(@Part MultipartBody.Part multipartFile);
    @POST("/api/v1/scheme/deleteScheme")
    f_2<DesignProjectDeleteMessage> deleteScheme(@Body HashMap<String,Object> map);
    @POST("/api/v1/scheme/add")
    f_2<ResponseImageMessage> saveScheme(@Body HashMap<String,Object> map);

}
