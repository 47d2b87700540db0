/*
 * Declares the Retrofit endpoints for three catalogues: cases, technologies (processes) and VR
 * items, plus one call for case categories. Each catalogue has a list call and a detail call. List
 * calls post a caller-built map as the request body. Detail calls send each map entry as a URL
 * query parameter. Each response is wrapped in RespMsg typed to its bean, and each call returns an
 * RxJava Observable that the caller subscribes to.
 */
package app.api;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.decorate.CaseDetailBean;
import cn.belreren.cm.bean.decorate.CaseListBean;
import cn.belreren.cm.bean.decorate.CaseType;
import cn.belreren.cm.bean.process.ProcessBean;
import cn.belreren.cm.bean.todecorate.ProcessDeatailBean;
import cn.belreren.cm.bean.virtual.VirtualBean;
import cn.belreren.cm.bean.virtual.VirtualDetailBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface CaseApi {

  @GET("/api/v1/case/classify")
  Observable<RespMsg<CaseType>> getCaseClassify();

  /**
   * The whole map goes in the body, so its keys must match the server's list-request fields.
   */
  @POST("/api/v1/case/list")
  Observable<RespMsg<CaseListBean>> getCaseList(@Body Map<String, Object> params);

  /**
   * Each entry becomes a query parameter. An empty map sends the request with no query string.
   */
  @GET("/api/v1/case/detail")
  Observable<RespMsg<CaseDetailBean>> getCaseDetail(@QueryMap Map<String, Object> params);

  @POST("/api/v1/technology/list")
  Observable<RespMsg<ProcessBean>> getTechnologyList(@Body Map<String, Object> params);

  @GET("/api/v1/technology/detail")
  Observable<RespMsg<ProcessDeatailBean>> getTechnologyDetail(@QueryMap Map<String, Object> params);

  @POST("/api/v1/vr/list")
  Observable<RespMsg<VirtualBean>> getVrList(@Body Map<String, Object> params);

  @GET("/api/v1/vr/detail")
  Observable<RespMsg<VirtualDetailBean>> getVrDetail(@QueryMap Map<String, Object> params);
}
