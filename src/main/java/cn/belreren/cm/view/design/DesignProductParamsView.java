/*
 * Shows a product's seven parameters as labelled text rows. The constructors inflate the rows into
 * this vertical layout and bind the row views. setProductData then writes every label, so it must
 * run after construction and again whenever the shown product changes.
 */
package cn.belreren.cm.view.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.buy.BuyProduct;

/**
 * The parameter rows of a product: brand, type, space, style, material, light source and number.
 */
public class DesignProductParamsView extends LinearLayout {
    TextView designProductParamsBrand;
    TextView designProductParamsType;
    TextView designProductParamsSpace;
    TextView designProductParamsStyle;
    TextView designProductParamsMade;
    TextView designProductParamsLight;
    TextView designProductParamsNum;

    public DesignProductParamsView(Context context) {
        this(context, null);
    }

    public DesignProductParamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated rows become children of this LinearLayout itself
        // rather than of a separate wrapper view.
        LayoutInflater.from(context).inflate(R.layout.layout_design_product_params, this, true);
        new DesignProductParamsView_ViewBinding(this, this);
    }

    /**
     * Each row is a fixed Chinese label followed by the getter's value, joined by string
     * concatenation; product itself must not be null.
     */
    public void setProductData(BuyProduct product) {
        designProductParamsBrand.setText("品牌：" + product.getBrandName());
        designProductParamsType.setText("类型：" + product.getProductType());
        designProductParamsSpace.setText("空间：" + product.getApplicableRegion());
        designProductParamsStyle.setText("风格：" + product.getStyleLabel());
        designProductParamsMade.setText("材质：" + product.getMadeLabel());
        designProductParamsLight.setText("光源：" + product.getIlluminantNum());
        designProductParamsNum.setText("编号：" + product.getProductNum());
    }
}
