/*
 * Fills the screen protection activity from a screen info response. On code 200 it shows the store
 * name and logo, installs a goods adapter on the case list and starts a timed auto-scroll of that
 * list. It then chooses between the video card and the store address and phone panel. Finally it
 * refreshes the small image banner and the big goods banner when their lists are non-empty. Any
 * other code finishes the activity.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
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
            BaseActivity context = screenProtectionActivity;
            // The screen goods feed this case list adapter and are also copied into the big
            // banner's goods list further down.
            screenProtectionActivity.setAdapter(new GoodsAdapter(context, respMsg.getData().getScreenGoods()));
            RecyclerView recyclerView = (RecyclerView) this.activity.findView(CartResIds.rv_case);
            recyclerView.setLayoutManager(screenProtectionActivity.getManager());
            recyclerView = (RecyclerView) this.activity.findView(CartResIds.rv_case);
            recyclerView.setAdapter(this.activity.getAdapter());
            // The timer starts only while the activity is alive, so a response arriving after
            // finishing schedules no scrolling.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            // Any previous timer is disposed before a new one is stored, so repeated responses
            // keep at most one scroll timer running.
            if (this.activity.getDisposable() != null) {
                this.activity.getDisposable().dispose();
            }
            // The observer is created and stored first and then subscribed, so the activity holds
            // the same disposable that receives the ticks.
            this.activity.setDisposable(new CaseScrollTimerObserver(this));
            // 每 25 毫秒触发一次商品列表滚动
            io.reactivex.Observable.interval(25L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this.activity.getDisposable());
            }
            if (respMsg.getData().isPlayVideo()) {
                CardView cardView = (CardView) this.activity.findView(CartResIds.cv_video);
                cardView.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findView(CartResIds.cl_container);
                constraintLayout.setVisibility(View.INVISIBLE);
                // The playing flag stops a repeated response from restarting the videos while they
                // already play.
                if (!this.activity.getPlaying()) {
                    this.activity.setPlaying(true);
                    this.activity.playVideos(respMsg.getData().getVideo());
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
            // i and i2 are 1 for a null or empty list and 0 otherwise; only 0 leads to refreshing
            // the matching banner.
            Collection img = respMsg.getData().getImg();
            int i2 = 1;
            if (img == null || img.isEmpty()) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 0) {
                this.activity.getImgList().clear();
                this.activity.getImgList().addAll(respMsg.getData().getImg());
                this.activity.getSamlBanner().notifyDataSetChanged();
                // Looping is enabled only for more than one image, so a single image stays still.
                this.activity.getSamlBanner().setCanLoop(respMsg.getData().getImg().size() > 1);
            }
            Collection screenGoods = respMsg.getData().getScreenGoods();
            if (screenGoods != null && !screenGoods.isEmpty()) {
                i2 = 0;
            }
            if (i2 == 0) {
                // The activity's list is cleared and refilled in place rather than replaced, and
                // then the banner is told its data changed.
                this.activity.getGoodsList().clear();
                this.activity.getGoodsList().addAll(respMsg.getData().getScreenGoods());
                this.activity.getBigBanner().notifyDataSetChanged();
            }
            return;
        }
        // Any non-200 code closes the screen; the success path returns before this point.
        this.activity.finish();
    }
}
