package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.net.retrofit.BaseUrlManager;
import app.http.RetrofitManager;
import app.core.main.api.UserService;

import cn.belreren.cm.bean.store.Area;

final class AreaClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        int position = recyclerView.f(view);
        BaseUrlManager.getInstance().setBaseUrl(((Area) LoginActivity.getUrlAdapter(activity).getAreas().get(position)).getName());
        Object service = new RetrofitManager().getDefaultService(UserService.class);
        LoginActivity.setUserService(activity, (UserService) service);
    }

    AreaClickListener(LoginActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
