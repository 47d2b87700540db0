package cn.belreren.lm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.shop.adapter.GoodsAdapter;
import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.image.ImageLoader;
import cn.belreren.lm.bean.store.Screen;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class ScreenInfoObserver extends RequestSubscriber<RespMsg<Screen>> {
    final ScreenProtectionActivity activity;

    ScreenInfoObserver(ScreenProtectionActivity screenProtectionActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = screenProtectionActivity;
    }

    @Override
    public void onNext(RespMsg<Screen> respMsg) {
        super.onNext(respMsg);
        if (respMsg.getCode() == 200) {
            int i;
            TextView textView = (TextView) this.activity.findView(CartResIds.tv_name);
            textView.setText(respMsg.getData().getStore().getName());
            ImageLoader.load((ImageView) this.activity.findView(CartResIds.iv_logo), respMsg.getData().getStore().getLogo());
            ScreenProtectionActivity screenProtectionActivity = this.activity;
            BaseActivity context = ScreenProtectionActivity.getContext(screenProtectionActivity);
            ScreenProtectionActivity.setAdapter(screenProtectionActivity, new GoodsAdapter(context, respMsg.getData().getScreenGoods()));
            RecyclerView recyclerView = (RecyclerView) this.activity.findView(CartResIds.rv_case);
            recyclerView.setLayoutManager(ScreenProtectionActivity.getManager(screenProtectionActivity));
            recyclerView = (RecyclerView) this.activity.findView(CartResIds.rv_case);
            recyclerView.setAdapter(ScreenProtectionActivity.getAdapter(this.activity));
            ScreenProtectionActivity.setDisposable(this.activity, new CaseScrollTimerObserver(this));
            // 每 25 毫秒触发一次商品列表滚动
            d.a.f_2.a(25L, TimeUnit.MILLISECONDS).b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(ScreenProtectionActivity.getDisposable(this.activity));
            if (respMsg.getData().isPlayVideo()) {
                CardView cardView = (CardView) this.activity.findView(CartResIds.cv_video);
                cardView.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findView(CartResIds.cl_container);
                constraintLayout.setVisibility(View.INVISIBLE);
                if (!ScreenProtectionActivity.isPlaying(this.activity)) {
                    ScreenProtectionActivity.setPlaying(this.activity, true);
                    ScreenProtectionActivity.playVideos(this.activity, respMsg.getData().getVideo());
                }
            } else {
                CardView cardView2 = (CardView) this.activity.findView(CartResIds.cv_video);
                cardView2.setVisibility(View.INVISIBLE);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findView(CartResIds.cl_container);
                constraintLayout2.setVisibility(View.VISIBLE);
                TextView textView2 = (TextView) this.activity.findView(CartResIds.tv_address);
                textView2.setText("店铺地址：" + respMsg.getData().getStore().getAddress());
                TextView textView3 = (TextView) this.activity.findView(CartResIds.tv_phone);
                textView3.setText("联系电话：" + respMsg.getData().getStore().getPhone());
            }
            Collection img = respMsg.getData().getImg();
            int i2 = 1;
            if (img == null || img.isEmpty()) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 0) {
                ScreenProtectionActivity.getImgList(this.activity).clear();
                ScreenProtectionActivity.getImgList(this.activity).addAll(respMsg.getData().getImg());
                ScreenProtectionActivity.getSamlBanner(this.activity).notifyDataSetChanged();
                ScreenProtectionActivity.getSamlBanner(this.activity).setCanLoop(respMsg.getData().getImg().size() > 1);
            }
            Collection screenGoods = respMsg.getData().getScreenGoods();
            if (screenGoods != null && !screenGoods.isEmpty()) {
                i2 = 0;
            }
            if (i2 == 0) {
                ScreenProtectionActivity.getGoodsList(this.activity).addAll(respMsg.getData().getScreenGoods());
                ScreenProtectionActivity.getBigBanner(this.activity).notifyDataSetChanged();
            }
            return;
        }
        this.activity.finish();
    }
}
