/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves. It draws no
 * map: it keeps what the app sets (map status, markers, info window) so the code runs.
 */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView. It reports "loaded" once its view has been laid out, tells the status
 * listener of each status change, and shows the info window's view in the middle of the map
 * view, where the map's centre is.
 */
public final class BaiduMap {
    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private InfoWindow infoWindow;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null) {
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    if (loadedCallback != null) {
                        loadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        overlay.map = this;
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.bottomMargin = -window.yOffset;
        mapView.addView(window.view, params);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    private void changeStatus(MapStatusUpdate update) {
        MapStatus status = update.applyTo(mapStatus);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        mapStatus = status;
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
