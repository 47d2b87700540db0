package cn.belreren.cm.activity.design

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.SchemeGoodsApi
import app.ui.binding.DesignLayoutBinding
import app.base.util.ImageLoader
import app.base.util.ScreenUtil
import app.core.base.util.TextUtil
import app.glide.e_2
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.DesignProductPicAdapter
import cn.belreren.cm.adapter.design.ProductSpecAdapter
import cn.belreren.cm.adapter.design.SelectSceneAdapter
import cn.belreren.cm.bean.buy.ShoppingCartBeanV4
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.view.design.DelectDialog
import cn.belreren.cm.view.design.DesignImageView
import cn.belreren.cm.view.design.DesignProductDetailDialog
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.view.design.EmojiTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

class DesignActivity : DesignBaseActivity() {
    lateinit var binding: DesignLayoutBinding
    private var designData: DesignData? = null
    private var textDialog: DesignTextDialog? = null
    private var gestureDetector: GestureDetector? = null
    private var beginPage: Int = 0
    private var minSize: Int = 0
    private var productDetailDialog: DesignProductDetailDialog? = null
    private var collectionService: SchemeGoodsApi? = null
    private var dragGestureDetector: GestureDetector? = null
    private var currentX: Float = 0.toFloat()
    private var currentY: Float = 0.toFloat()
    private var imageView: ImageView? = null
    private var sizeDialog: DesignSizeDialog? = null
    private var deleteDialog: DelectDialog? = null
    private var designAdapter2: SelectSceneAdapter? = null

    // Stores the view's translation as a fraction of the screen size; scale and rotation only for plain image views
    fun copyViewTransform(view: View, subData: DesignSubData): DesignSubData {
        if (view is DesignProductViewV2 || view is EmojiTextView) {
            val screenWidth = ScreenUtil.getScreenWidth(view.context)
            val screenHeight = ScreenUtil.getScreenHeight(view.context)
            with(subData) {
                // Translation is stored as a fraction of the screen so it can be restored on
                // another screen size. For example, translationX 270 on a 1080 px wide screen is
                // stored as 0.25.
                translateX = view.translationX / screenWidth
                translateY = view.translationY / screenHeight

            }
        } else {
            val screenWidth = ScreenUtil.getScreenWidth(view.context)
            val screenHeight = ScreenUtil.getScreenHeight(view.context)

            with(subData) {
                // Only plain image views keep scale and rotation. scaleY is not saved;
                // addDesignView restores it from the same scale as scaleX.
                scale = view.scaleX
                ration = view.rotation

                translateX = view.translationX / screenWidth
                translateY = view.translationY / screenHeight

            }
        }
        return subData
    }

    @SuppressLint("SetTextI18n")
    private fun showProductDetail(
        product: ShoppingCartBeanV4,
        productId: String,
        productSeries: String?,
        brandId: String?
    ) {
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView = layoutInflater.inflate(R.layout.popupwindow_design_product_detail, null)
        val designProductDetailIv = popView.findViewById<ImageView>(R.id.design_product_detail_iv)
        val designProductPriceTv = popView.findViewById<TextView>(R.id.design_product_price_tv)
        val dismissPop = popView.findViewById<ImageView>(R.id.dismiss_pop_iv)
        val designQRCodeIv = popView.findViewById<ImageView>(R.id.design_qr_code_iv)
        val designParameterIv = popView.findViewById<ImageView>(R.id.design_parameter_iv)
        val logoIv = popView.findViewById<ImageView>(R.id.design_logo_iv)
        val cardIv = popView.findViewById<ImageView>(R.id.design_product_card_iv)
        val sameProductRv = popView.findViewById<RecyclerView>(R.id.same_product_rv)
        val detailProductPicRv = popView.findViewById<RecyclerView>(R.id.detail_product_pic_rv)
        val popLeftIm = popView.findViewById<ImageView>(R.id.left_btn)
        val popRightIm = popView.findViewById<ImageView>(R.id.right_btn)
        val productPopLeftIm = popView.findViewById<ImageView>(R.id.left_rv_btn)
        val productPopRightIm = popView.findViewById<ImageView>(R.id.right_rv_btn)

        val addCartBtn = popView.findViewById<Button>(R.id.add_shopping_cart_btn)
        val rvSpec = popView.findViewById<RecyclerView>(R.id.rv_spec)
        val tvProductName = popView.findViewById<TextView>(R.id.tv_product_name)
        val designActPriceIm = popView.findViewById<ImageView>(R.id.design_act_price_im)
        tvProductName.text = product.goodsName
        product.goodsJsonObject?.properties?.let {
            val adapter = ProductSpecAdapter(it, context)
            rvSpec.adapter = adapter
            rvSpec.layoutManager =
                LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        }

        addCartBtn.setOnClickListener(DesignActivityGoodsClick(this, product))
        popLeftIm.setOnClickListener(ScrollLeftClickListener(detailProductPicRv, 100))
        popRightIm.setOnClickListener(ScrollRightClickListener(detailProductPicRv, 100))


        productPopLeftIm.setOnClickListener(ScrollLeftClickListener2(sameProductRv, 100))
        productPopRightIm.setOnClickListener(ScrollRightClickListener2(sameProductRv, 100))


        // One "name:value" line per product property
        val properStr = Ref.ObjectRef<String>()
        properStr.element = "";
        if (product.goodsJsonObject?.properties != null) {
            val proSize = product.goodsJsonObject?.properties!!.size;
            for (proIndex in 0 until proSize) {
                val proIndexAdd = proIndex + 1;
                // A newline goes between entries but not after the last one. For example, two
                // properties give "a:1\nb:2".
                properStr.element += "${product.goodsJsonObject?.properties!![proIndex].name}:${product.goodsJsonObject?.properties!![proIndex].value}${if (proIndexAdd < product.goodsJsonObject?.properties!!.size) "\n" else ""}"

            }

        }
        designQRCodeIv.setOnClickListener(DesignActivityComingSoonListener(this))
        designParameterIv.setOnClickListener(DesignActivitySearchClickListener(this, properStr))
        logoIv.setOnClickListener(BrandImageClickListener(this, product))
        cardIv.setOnClickListener(DesignActivityComingSoonClick(this))

        ImageLoader.loadImage(product.skuImagePath, designProductDetailIv, this)
        designProductPriceTv.text = "¥" + product.productPrice
        if (product.actStatus != null) {
            if (product.actStatus == "0") {//没有活动
                designActPriceIm.visibility = View.GONE
            }
            // For status "1" or "2", the icon loads only when actIconImg is present. Other values
            // besides "0" leave the image view as it is.
            if (product.actStatus == "1" || product.actStatus == "2") {
                product.actIconImg?.let {
                    e_2.a(this)
                        .a(it)
                        .a(designActPriceIm)
                }

            }
        }


        // This throws if dimagePaths is null, so the product must carry detail images before the
        // popup is built.
        val detailData = product.dimagePaths!!

        val detailProductAdapter = DesignProductPicAdapter(detailData, context)
        detailProductPicRv.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        detailProductPicRv.adapter = detailProductAdapter
        detailProductAdapter.getItemClickListener(DesignDetailImageClick(this, product))


        val param = HashMap<String, Any>()
        param["productId"] = productId
        // Optional filters are sent only when present; absent ones are left out of the request
        // rather than sent as null.
        if (productSeries != null) {
            param["productSeries"] = productSeries
        }
        if (brandId != null) {
            param["brandId"] = brandId
        }
        // Similar-product paging restarts at page 1 each time a popup opens.
        beginPage = 1
        param["begin"] = beginPage
        param["size"] = minSize
        // collectionService must be set before this is called, or the `!!` throws.
        collectionService!!.querySimilarProducts(param).a(AndroidSchedulers.mainThread())
            .a(ProductPopupCallback(this, sameProductRv, productId, productSeries, brandId, popView, dismissPop, context))
        items!!.add(Unit)

    }


    private fun addDesignView(data: DesignSubData?) {
        // Null data adds no view.
        if (data == null) {
            return
        }


        // The height is fixed at half the screen height (960 px on a 1920 px screen). With
        // adjustViewBounds, the width follows the image's aspect ratio.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,

            ScreenUtil.getScreenHeight(context) / 2
        )


        DesignImageView(context).let {
            it.adjustViewBounds = true
            it.rotation = data.ration
            it.scaleX = data.scale
            it.scaleY = data.scale
            it.setBackgroundResource(R.drawable.shape_design_select_border)
            // Centre gravity makes the translation an offset from the middle of the container,
            // matching how it was saved.
            params.gravity = Gravity.CENTER
            it.layoutParams = params

            // This reverses copyViewTransform by turning the stored fraction back into pixels. For
            // example, 0.25 × 1080 = 270 px from the centred position.
            val x: Float = data.translateX * ScreenUtil.getScreenWidth(context)
            val y: Float = data.translateY * ScreenUtil.getScreenHeight(context)

            it.translationX = x
            it.translationY = y
            ImageLoader.loadWebpImage(data.path, it, this)
            it.subData = data
            binding.llDesignMain.addView(it)
            it.setOnTouchListener(DesignTouchEventListener(this))
        }
    }

    private fun loadProducts(param: HashMap<String, Any>) {
        collectionService!!.querySimilarProducts(param)
            .a(AndroidSchedulers.mainThread())
            .a(DesignProductsLoadCallback(this, context))
        items!!.add(Unit)
    }

    private fun addTextView(textSize: Int, color: String, text: String, lineSpacing: Int) {
        val data = DesignSubData()
        val screenWidth = ScreenUtil.getScreenWidth(context)
        val maxWidth = screenWidth / 2
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )


        EmojiTextView(context).let {


            params.gravity = Gravity.CENTER


            /**字体大小 */
            it.textSize = textSize.toFloat()

            // Text wraps at half the screen width, for example 540 px on a 1080 px screen.
            it.maxWidth = maxWidth

            // Zero keeps the default spacing. Otherwise the value is added as extra pixels between
            // lines, with a multiplier of 1.
            if (lineSpacing != 0) {
                it.setLineSpacing(lineSpacing.toFloat(), 1f)
            }
            if (it.baseline == 9) {
                it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            it.text = text
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading '#' or with the wrong length.
            it.setTextColor(Color.parseColor(color))
            it.layoutParams = params

            data.text = TextUtil.convertText(text)
            data.color = color
            data.scale = it.scaleX
            data.startX = it.x
            data.startY = it.y
            data.endX = (it.x + maxWidth)
            data.endY = (it.x + it.height)
            //文字
            data.viewType = BothWayView.TEXT
            it.subData = data
            // designData must already be set. Text views are added to designModel here, while
            // addDesignView does not add its data.
            designData!!.designModel.add(data)

            binding.llDesignMain.addView(it)
            it.setOnTouchListener(DesignTouchListener2(this))

        }

    }



}
