/*
 * When a row in the area list is tapped, sets the shared Retrofit manager's base URL to that
 * area's name. It then gives the login activity a new MainApi service from the service factory.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.MainApi;
import app.http.RetrofitManager;
import app.http.ServiceFactory;

import cn.belreren.cm.bean.store.Area;

final class AreaClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        RetrofitManager.getInstance().setBaseUrl(((Area) activity.getUrlAdapter().getAreas().get(position)).getName());
        MainApi service = new ServiceFactory().createService(MainApi.class);
        activity.setUserService(service);
    }

    AreaClickListener(LoginActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
