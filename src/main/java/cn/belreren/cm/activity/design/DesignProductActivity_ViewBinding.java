/*
 * Binds the product page's eleven clickable views. The constructor looks up each required view in
 * source, keeps it in a field, and attaches its own listener class built from this binding and the
 * page. unbind may run once, and it clears every listener and field so the views stop pointing at
 * this binding's listeners.
 */
package cn.belreren.cm.activity.design;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belreren.cm.R;

/**
 * DesignProductActivity 的视图绑定
 */
public final class DesignProductActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private DesignProductActivity target;

    /**
     * Each view field exists only so unbind can reach the view again and remove its listener; the
     * page itself gets no field for these views.
     */
    private View searchIvView;

    private View salesIvView;

    private View salesLayoutView;

    private View priceLayoutView;

    private View wideLayoutView;

    private View highLayoutView;

    private View deepLayoutView;

    private View closeKeybordView;

    private View closeView;

    private View viewClose1;

    private View viewClose2;

    /**
     * 查找控件并绑定点击事件
     * @param target 目标页面
     * @param source 根视图
     */
    public DesignProductActivity_ViewBinding(DesignProductActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup, so each view is saved to its field before the next
        // lookup overwrites it.
        View view;
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
        searchIvView = view;
        // The listener gets both this binding and the page; which page method a click reaches is
        // decided by that listener class.
        view.setOnClickListener(new DesignProductClickAction2(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.sales_iv, "method 'onClick'");
        salesIvView = view;
        view.setOnClickListener(new DesignProductClickAction3(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.sales_layout, "method 'onClick'");
        salesLayoutView = view;
        view.setOnClickListener(new DesignProductClickAction4(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.price_layout, "method 'onClick'");
        priceLayoutView = view;
        view.setOnClickListener(new DesignProductClickAction5(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.wide_layout, "method 'onClick'");
        wideLayoutView = view;
        view.setOnClickListener(new DesignProductClickAction6(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.high_layout, "method 'onClick'");
        highLayoutView = view;
        view.setOnClickListener(new ProductViewClickAction(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.deep_layout, "method 'onClick'");
        deepLayoutView = view;
        view.setOnClickListener(new ProductCartClickAction(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.close_keybord, "method 'onClick'");
        closeKeybordView = view;
        view.setOnClickListener(new ProductMoreClickAction(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new ProductBackClickAction(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.view_close1, "method 'onClick'");
        viewClose1 = view;
        view.setOnClickListener(new ProductBindingClickListener(this, target));
        //查找控件并绑定
        view = Utils.findRequiredView(source, R.id.view_close2, "method 'onClick'");
        viewClose2 = view;
        view.setOnClickListener(new DesignProductClickAction1(this, target));
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbind() {
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        //移除控件

        searchIvView.setOnClickListener(null);
        searchIvView = null;
        //移除控件

        salesIvView.setOnClickListener(null);
        salesIvView = null;
        //移除控件

        salesLayoutView.setOnClickListener(null);
        salesLayoutView = null;
        //移除控件

        priceLayoutView.setOnClickListener(null);
        priceLayoutView = null;
        //移除控件

        wideLayoutView.setOnClickListener(null);
        wideLayoutView = null;
        //移除控件

        highLayoutView.setOnClickListener(null);
        highLayoutView = null;
        //移除控件

        deepLayoutView.setOnClickListener(null);
        deepLayoutView = null;
        //移除控件

        closeKeybordView.setOnClickListener(null);
        closeKeybordView = null;
        //移除控件

        closeView.setOnClickListener(null);
        closeView = null;
        //移除控件

        viewClose1.setOnClickListener(null);
        viewClose1 = null;
        //移除控件

        viewClose2.setOnClickListener(null);
        // After this last view, the binding holds no reference to the page or to any of its views.
        viewClose2 = null;
    }
}
