/*
 * An AppCompatDialog that inflates a caller-given layout id in onCreate, makes the window
 * background transparent, and offers helpers for window size, gravity and child click listeners.
 * findViewById is redirected to the inflated content view. Because of that, it and
 * setChildClickListener work only after onCreate has run, which for a dialog happens when it is
 * first created or shown.
 */
package cn.belreren.base.wedget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class CustomDialog extends AppCompatDialog {

    private Context context;
    private int layoutId;
    private Window window;
    /**
     * Set in onCreate. It is null before then, so findViewById throws until the dialog has been
     * created.
     */
    private View contentView;

    public CustomDialog(Context context,int layoutId) {
        super(context);
        this.context=context;
        this.layoutId=layoutId;
    }

    /**
     * 设置dialog宽度和高度
     * @param width
     * @param height
     */
    public void setWindowSize(int width,int height){
        // The window is looked up lazily here, so size and gravity can be set before onCreate has
        // cached it.
        if(null==window){
            window=getWindow();
        }
        window.setLayout(width,height);
    }
    /**
     * 设置dialog位置
     * @param gravity 参照源码Gravity.XXX
     */
    public void setGravity(int gravity){
        if(null==window){
            window=getWindow();
        }
        window.setGravity(gravity);
    }

    @Override
    public<T extends View> T findViewById(int id){
        return contentView.findViewById(id);
    }

    /**
     * 初始化
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = getLayoutInflater().inflate(layoutId, null);
        setContentView(contentView);
        window=getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 设置子控件点击事件
     */
    public void setChildClickListener(int id, View.OnClickListener listener){
        View view = findViewById(id);
        view.setOnClickListener(listener);
    }

    /**
     * 构造函数
     * @param context
     * @param layoutId
     * @param themeResId
     */
    public CustomDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        this.context=context;
        this.layoutId=layoutId;
    }

}
