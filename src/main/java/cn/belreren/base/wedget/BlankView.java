/*
 * A RelativeLayout whose constructors each inflate LayoutRes.layout_blank into it and look up its
 * image and text children. showTip then fills those two children with a message and a drawable
 * resource loaded through ImageLoader.
 */
package cn.belreren.base.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.module.base.CommonResIds;
import common.module.base.LayoutRes;
import cn.belreren.base.image.ImageLoader;

public class BlankView extends RelativeLayout {
    private ImageView ivBadNetwork;
    private TextView tvTip;

    public BlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children, so the lookups
        // below search them. A lookup returns null when the layout lacks that id, and showTip
        // would then throw a NullPointerException.
        RelativeLayout.inflate(context, LayoutRes.layout_blank, this);
        ivBadNetwork = (ImageView)this.findViewById(CommonResIds.iv_bad_network);
        tvTip = (TextView)this.findViewById(CommonResIds.tv_tip);
    }

    public BlankView(Context context) {
        super(context);
        RelativeLayout.inflate(context, LayoutRes.layout_blank, this);
        ivBadNetwork = (ImageView)this.findViewById(CommonResIds.iv_bad_network);
        tvTip = (TextView)this.findViewById(CommonResIds.tv_tip);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, LayoutRes.layout_blank, this);
        ivBadNetwork = (ImageView)this.findViewById(CommonResIds.iv_bad_network);
        tvTip = (TextView)this.findViewById(CommonResIds.tv_tip);
    }

    /**
     * image is a resource id handed to ImageLoader.loadResource. Each call replaces the previous
     * text and image.
     */
    public void showTip(String tip,int image) {
        tvTip.setText(tip);
        ImageLoader.loadResource(ivBadNetwork, image);
    }
}
