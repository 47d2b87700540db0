/*
 * Declares two Retrofit calls for customer records. One fetches the dictionary data used to fill
 * the form, and the other posts a caller-built map to add a customer.
 */
package app.api;

import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.todecorate.Decorate;
import cn.belreren.cm.bean.todecorate.ResultBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface CustomerApi {

    @GET("/api/v1/customerInfo/dict")
    Observable<RespMsg<Decorate>> getDictionary();

    @POST("/api/v1/customerInfo/addCustomer")
    Observable<RespMsg<ResultBean>> addCustomer(@Body Map<String, Object> params);
}
