/*
 * Compound LinearLayout that inflates a product detail layout into itself and binds its child
 * views through ButterKnife's generated binding class. showData stores a BuyProduct, passes it to
 * the params view and sizes the picture. Taps on the four text views reach onViewClicked, which
 * ignores them until a product has been shown. A listener can be stored through setClickListener.
 */
package cn.belreren.cm.bean.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.util.ScreenUtil
import butterknife.BindView
import butterknife.OnClick
import cn.belreren.cm.R
import cn.belreren.cm.bean.buy.BuyProduct
import cn.belreren.cm.view.design.DesignProductParamsView

class DesignProductDetailView : LinearLayout {


    @BindView(R.id.design_product_detail_pic)
    internal lateinit var designProductDetailPic: ImageView

    @BindView(R.id.design_product_params)
    internal lateinit var designProductParams: DesignProductParamsView

    @BindView(R.id.design_product_detail_clip)
    internal lateinit var designProductDetailClip: TextView

    @BindView(R.id.design_product_detail_params)
    internal lateinit var designProductDetailParams: TextView

    @BindView(R.id.design_product_detail_qr_code)
    internal lateinit var designProductDetailQrCode: TextView

    @BindView(R.id.design_product_detail_logo)
    internal lateinit var designProductDetailLogo: TextView

    private var productParams = ""
    private var product: BuyProduct? = null

    var mContext: Context? = null
    private var clickListener: OnViewClickListener? = null
    var sysUtils: ScreenUtil? = null
    /**
     * Each constructor inflates with attachToRoot true, so the layout's views become children of
     * this view, and then binds them. The lateinit fields throw until that binding has run.
     */
    constructor(mContext: Context?) : super(mContext){
        this.mContext = mContext
        LayoutInflater.from(mContext).inflate(R.layout.layout_design_product_detail_view, this,true)
        DesignProductDetailView_ViewBinding(this)
    }

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        LayoutInflater.from(this.context).inflate(R.layout.layout_design_product_detail_view, this,true)
        DesignProductDetailView_ViewBinding(this)
    }

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int ) :
            super(context, attrs, defStyleAttr) {
        this.mContext = context
        LayoutInflater.from(context).inflate(R.layout.layout_design_product_detail_view, this,true)
        DesignProductDetailView_ViewBinding(this)
    }

    /**
     * ButterKnife wires these four ids to onViewClicked during the binding call in the
     * constructors.
     */
    @OnClick(
        R.id.design_product_detail_clip,
        R.id.design_product_detail_params,
        R.id.design_product_detail_qr_code,
        R.id.design_product_detail_logo
    )
    fun onViewClicked(view: View) {
        // Taps that come before showData are ignored, because product is still null.
        if (product == null) {
            return
        }
        when (view.id) {
        }
    }

    fun setClickListener(clickListener: OnViewClickListener) {
        this.clickListener = clickListener
    }

    /**
     * mContext!! throws if the view was built through the first constructor with a null Context.
     */
    fun showData(product: BuyProduct) {
        this.product = product
        designProductParams.setProductData(product)
        //调整一下图片
        val pLayoutParams = designProductDetailPic.layoutParams
        // Width and height take the same value from getScaledWidth with 0.2, so the picture stays
        // square.
        pLayoutParams.width = ScreenUtil.getScaledWidth(mContext!!,0.2F)
        pLayoutParams.height = ScreenUtil.getScaledWidth(mContext!!,0.2F)
    }

    /**
     * Both overloads take a type code; one passes an image string and the other the whole product.
     */
    interface OnViewClickListener {
        /**
         * 点击监听
         */
        fun onClickListener(type: Int, productImage: String)
        fun onClickListener(type: Int, product: BuyProduct)
    }
}
