/*
 * Fills the screen-saver page from the store screen response. On code 200 it shows the store name,
 * sets a CaseAdapter on rv_case, restarts the auto-scroll timer, then either shows the video card
 * and starts playback or shows the store address and phone, and finally refreshes the banner
 * images and case markers; any other code closes the activity. The timer, adapter, image list and
 * playing flag live on the activity, so repeated responses update that shared state.
 */
package cn.belreren.cm.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.CaseAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.cm.bean.store.Case;
import cn.belreren.cm.bean.store.Screen;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 屏保页数据
 */
public final class ScreenDataObserver extends ErrorHandlingObserver<RespMsg<Screen>> {
    @Override
    public void onNext(RespMsg<Screen> t) {
        super.onNext(t);
        // Checked after super.onNext, so a response that arrives while the screen is closing
        // touches no views and starts no timer.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (t.getCode() == 200) {
            TextView tv_name = (TextView) activity.findCachedView(ViewIds.tv_name);
            tv_name.setText(t.getData().getStore().getName());
            TextView tv_title_tip = (TextView) activity.findCachedView(ViewIds.tv_title_tip);
            tv_title_tip.setText("");
            ScreenProtectionActivity screenProtectionActivity = activity;
            BaseActivity context = ScreenProtectionActivity.getContext(screenProtectionActivity);
            List<Case> caseList = t.getData().getCase();
            // A new CaseAdapter over this response's cases replaces the previous one each time.
            ScreenProtectionActivity.setAdapter(screenProtectionActivity, new CaseAdapter(context, caseList));
            RecyclerView recyclerView = (RecyclerView) activity.findCachedView(ViewIds.rv_case);
            recyclerView.setLayoutManager(ScreenProtectionActivity.getLayoutManager(activity));
            RecyclerView recyclerView2 = (RecyclerView) activity.findCachedView(ViewIds.rv_case);
            recyclerView2.setAdapter(ScreenProtectionActivity.getAdapter(activity));
            // The observer is stored on the activity so the timer can be reached later. Ticks come
            // every 25 ms (40 per second) and are delivered on the main thread, where views may be
            // touched. Every successful response subscribes a new interval in place of the last.
            if (ScreenProtectionActivity.getTimer(activity) != null) {
                // Disposing the old observer stops its ticks; otherwise two intervals would each
                // scroll 3 px per tick, doubling the speed to about 240 px per second.
                ScreenProtectionActivity.getTimer(activity).dispose();
            }
            ScreenProtectionActivity.setTimer(activity, new CaseAutoScrollObserver(this));
            Observable.interval(25L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ScreenProtectionActivity.getTimer(activity));
            if (t.getData().isPlayVideo()) {
                CardView cardView = (CardView) activity.findCachedView(ViewIds.cl_video);
                cardView.setVisibility(View.VISIBLE);
                ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedView(ViewIds.cl_container);
                // INVISIBLE rather than GONE keeps the hidden container's space in the layout.
                constraintLayout.setVisibility(View.INVISIBLE);
                // The playing flag is set before playVideos, and later video responses skip
                // playback while it stays true, so videos do not restart on each refresh.
                if (!ScreenProtectionActivity.isPlaying(activity)) {
                    ScreenProtectionActivity.setPlaying(activity, true);
                    ScreenProtectionActivity.playVideos(activity, t.getData().getVideo());
                }
            } else {
                CardView cardView = (CardView) activity.findCachedView(ViewIds.cl_video);
                cardView.setVisibility(View.INVISIBLE);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) activity.findCachedView(ViewIds.cl_container);
                constraintLayout2.setVisibility(View.VISIBLE);
                TextView tv_address = (TextView) activity.findCachedView(ViewIds.tv_address);
                tv_address.setText("店铺地址：" + t.getData().getStore().getAddress());
                TextView tv_phone = (TextView) activity.findCachedView(ViewIds.tv_phone);
                tv_phone.setText("联系电话：" + t.getData().getStore().getPhone());
            }
            // An empty or missing image list leaves the previous banner images in place.
            if (!(t.getData().getImg() == null || t.getData().getImg().isEmpty())) {
                ScreenProtectionActivity.getImageList(activity).clear();
                ScreenProtectionActivity.getImageList(activity).addAll(t.getData().getImg());
                ((ConvenientBanner) activity.findCachedView(ViewIds.banner)).notifyDataSetChanged();
                // Looping is enabled only for two or more images; a single image stays still.
                ScreenProtectionActivity.getBanner(activity).setCanLoop(t.getData().getImg().size() > 1);
            }
            if (!(t.getData().getCase() == null || t.getData().getCase().isEmpty())) {
                // The first case is marked selected before markers are added from the same list.
                t.getData().getCase().get(0).setSelect(true);
                ScreenProtectionActivity.addMarkers(activity, t.getData().getCase());
            }
        } else {
            // Any non-200 code ends the screen instead of showing a message.
            activity.finish();
        }
    }

    ScreenDataObserver(ScreenProtectionActivity screenProtectionActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = screenProtectionActivity;
    }

    final ScreenProtectionActivity activity;
}
