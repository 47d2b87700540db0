/*
 * Declares the Retrofit endpoints for design schemes: scene lists and tabs, scheme types, scheme
 * lists, and adding, uploading, deleting and saving schemes. Unlike the RespMsg-based interfaces,
 * these calls emit bare lists or beans. Any response envelope is therefore handled inside those
 * bean types. Request bodies are caller-built HashMaps.
 */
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

import io.reactivex.Observable;

public interface DesignSchemeApi {

    @GET("/api/v1/egbScene/wxSceneList")
    Observable<List<SceneListsBean>> getWxSceneList();
    @GET("/api/v1/egbScene/wxScene")
    Observable<WxSceneUrlMessageBean> getWxScene();
    @GET("/api/v1/scheme/types")
    Observable<List<DesignSaveTypeListBean>> getSchemeTypeLists();
    /**
     * Hits the same path as getSchemeTypeLists but deserializes into a different element type, so
     * the caller picks the shape it needs.
     */
    @GET("/api/v1/scheme/types")
    Observable<List<DesignSaveTypeBean>> getSchemeTypes();


    @POST("/api/v1/scheme/sceneList")
    Observable<List<SceneListsBean>> getSceneList(@Body HashMap<String, Object> body);
    @GET("/api/v1/scheme/tabs")
    Observable<List<DesignSceneBean>> getSceneTabs();
    @POST("/api/v1/scheme/getSchemeList")
    Observable<List<DesignProjectBeanV2>> getSchemeList(@Body HashMap<String, Object> body);


    @POST("/api/v1/scheme/add")
    Observable<ResponseImageMessage> addScheme(@Body HashMap<String,Object> map);
    /**
     * The file is sent as one multipart part. Its form name and filename are whatever the caller
     * set when building the MultipartBody.Part.
     */
    @Multipart
    @POST("/api/v1/scheme/upload")
    Observable<ResponseImageMessage> uploadScheme(@Part MultipartBody.Part multipartFile);
    @POST("/api/v1/scheme/deleteScheme")
    Observable<DesignProjectDeleteMessage> deleteScheme(@Body HashMap<String,Object> map);
    /**
     * Posts to the same path as addScheme, with the same body and response types.
     */
    @POST("/api/v1/scheme/add")
    Observable<ResponseImageMessage> saveScheme(@Body HashMap<String,Object> map);

}
