/*
 * Application base that registers itself in AppGlobals when created and gives Glide a fixed view
 * tag id; subclasses call initConfig to set the shared Retrofit base URL and pass request keys to
 * ReqParams.
 */
package app.base;

import android.app.Application;

import app.http.RetrofitManager;

import com.bumptech.glide.request.target.ViewTarget;

import cn.belreren.cm.R;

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
        // Set before anything else in the app reads AppGlobals.app, since onCreate runs before
        // other components start.
        AppGlobals.app = this;
        ViewTarget.setTagId(R.id.glide_tag);
    }
}
