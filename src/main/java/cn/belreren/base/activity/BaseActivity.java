/*
 * Base screen class. setContentLayout, or its aliases setContentView and setLayout, inflates a
 * screen's layout into fl_base_content inside layout_base and wires the back icon to finish.
 * setContentLayoutWithCart does the same and then shows or hides the cart icon. onCreate creates
 * the LoadingDialog, and the find methods pass straight to findViewById.
 */
package cn.belreren.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.belreren.base.wedget.LoadingDialog;
import cn.belreren.cm.R;

/**
 * Base of the app's screens: the frame with the back and cart icons around a content layout,
 * the loading dialog, toasts, and the view finders that the screens' helpers call.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Only DEFAULT exists, and the layout methods accept the mode without reading it.
     */
    public enum LayoutMode { DEFAULT }

    public static final String TAG = "BaseActivity";

    protected BaseActivity mContext = this;
    protected BaseActivity activity = this;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadingDialog stays null until this line runs, so subclasses must call super.onCreate
        // before using it.
        loadingDialog = new LoadingDialog(this);
    }

    /** Puts the layout inside the base frame, whose back icon closes the screen. */
    public void setContentLayout(int layoutResId, LayoutMode layoutMode) {
        // Calling super.setContentView bypasses the two-argument overloads of this class and
        // installs the frame; the screen's layout is then attached under fl_base_content.
        super.setContentView(R.layout.layout_base);
        ViewGroup content = findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutResId, content, true);
        // Set after inflation so that iv_back exists. A subclass that wants different back
        // behaviour calls setNavigationClickListener again afterwards.
        setNavigationClickListener(v -> finish());
    }

    public void setContentView(int layoutResId, LayoutMode layoutMode) {
        setContentLayout(layoutResId, layoutMode);
    }

    public void setLayout(int layoutResId, LayoutMode layoutMode) {
        setContentLayout(layoutResId, layoutMode);
    }

    protected void setContentLayoutWithCart(int layoutResId, LayoutMode layoutMode, boolean showCart) {
        setContentLayout(layoutResId, layoutMode);
        // Must follow setContentLayout, because iv_go_cart exists only once the frame is set.
        // INVISIBLE keeps the icon's space in the layout.
        findViewById(R.id.iv_go_cart).setVisibility(showCart ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    /** Shows a title in the screen's tv_name view, when its layout has one. */
    public void setToolbarTitle(String title, boolean show) {
        View name = findViewById(R.id.tv_name);
        // instanceof is false for null, so a layout without tv_name is skipped too.
        if (name instanceof android.widget.TextView) {
            ((android.widget.TextView) name).setText(title);
            name.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int messageResId) {
        showToast(getString(messageResId));
    }

    /** Opens the screen named by a route (a class name, see Config). */
    public void gotoActivity(String route) {
        // setClassName looks the route up in this app's package. A route naming no declared
        // activity makes startActivity throw ActivityNotFoundException.
        startActivity(new Intent().setClassName(this, route));
    }

    public void openExitActivity() {
        Intent intent = new Intent(this, ExitActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task before ExitActivity
        // starts, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public Context getActivityContext() {
        return this;
    }

    public Context getPageContext() {
        return this;
    }

    /**
     * All six finders return the same as findViewById, and none of them keeps a cache.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findCachedView(int id) {
        return findViewById(id);
    }

    public <T extends View> T getCachedView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findViewCached(int id) {
        return findViewById(id);
    }

    public <T extends View> T findCachedViewById(int id) {
        return findViewById(id);
    }

    public <T extends View> T _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
