/*
 * Drives a rotating map display on the protection screen. For each number emitted by an Rx stream,
 * it picks a case by cycling through the list, shows a button with the case's community name as an
 * info window at the case's coordinates, and centres the map there. Tapping the button opens that
 * case's detail. Completion and errors have empty handlers.
 */
package cn.belreren.cm.activity;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.ui.holder.DeviceUtils;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.store.Case;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class MapMarkerSubscriber extends io.reactivex.observers.DisposableObserver<Long> {
    final ScreenProtectionActivity activity;
    final List caseList;

    MapMarkerSubscriber(ScreenProtectionActivity activity, List caseList) {
        this.activity = activity;
        this.caseList = caseList;
    }

    public void showMarker(long time) {
        List caseList = this.caseList;
        // The tick is cast to int before the modulo. With 3 cases, tick 4 gives index 1, tick 5
        // gives index 2 and tick 6 gives index 0. The list must not be empty, because a size of 0
        // makes the modulo throw.
        Case item = (Case) caseList.get((int) time % caseList.size());
        Button button = new Button(ScreenProtectionActivity.getContext(activity));
        button.setOnClickListener(new CaseClickListener(this, item));
        button.setTextColor(ContextCompat.getColor(ScreenProtectionActivity.getContext(activity), R.color.colorMainTxt));
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.bg_infowindow);
        // A density above 1 gets 17sp text; a density of 1 or below gets 34sp.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, DeviceUtils.getDensity() > 1 ? 17.0F : 34.0F);
        button.setText(item.getCommunityName());
        // the map field holds "latitude,longitude"
        List parts = kotlin.text.StringsKt.split(item.getMap(), new String[]{","}, false, 0);
        // Both parts must parse as doubles or parseDouble throws, and a value without a comma has
        // no element at index 1.
        double latitude = Double.parseDouble((String) parts.get(0));
        double longitude = Double.parseDouble((String) parts.get(1));
        LatLng position = new LatLng(latitude, longitude);
        InfoWindow window = new InfoWindow(button, position, -50);
        activity.getBaiduMap().showInfoWindow(window);
        double latitude1 = Double.parseDouble((String) parts.get(0));
        double longitude1 = Double.parseDouble((String) parts.get(1));
        // The map is centred on the same point, parsed again from the same parts.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(latitude1, longitude1));
        activity.getBaiduMap().setMapStatus(update);
    }

    @Override
    public void onNext(Long o) {
        showMarker(((Number) o).longValue());
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e) {}
}
