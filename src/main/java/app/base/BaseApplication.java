package app.base;

import android.app.Application;

import app.CommonResIds;
import app.http.RetrofitManager;

import c.a.a.f.a.i;

import cn.belreren.base.bean.ReqParams;

public abstract class BaseApplication extends Application {
    /**
     * 基本配置初始化
     */
    public void initConfig(String baseUrl, String reqKey, String securityKey) {
        //全局设置retrofit请求地址
        RetrofitManager.getInstance().setBaseUrl(baseUrl);
        ReqParams.getInstance().initReqMap(reqKey, securityKey);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.app = this;
        i.a(CommonResIds.glide_tag);
    }
}
