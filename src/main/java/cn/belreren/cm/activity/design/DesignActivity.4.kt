package cn.belreren.cm.activity.design

import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import cn.belreren.cm.R
import cn.belreren.cm.adapter.design.SelectProductAdapter
import cn.belreren.cm.adapter.design.SelectSceneAdapter
import cn.belreren.cm.bean.design.BothWayView
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignModel
import cn.belreren.cm.bean.design.DesignSubData
import cn.belreren.cm.bean.design.DesignTest
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.view.design.DesignImageView
import cn.belreren.cm.view.design.DesignSizeDialog
import cn.belreren.cm.view.design.EmojiTextView
import app.api.DesignSchemeApi
import app.api.ShopApi
import app.base.util.DesignHelper
import app.http.ServiceFactory
import app.ui.binding.DesignLayoutBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers

class DesignActivity : DesignBaseActivity() {

    private var designScene: String? = null

    private var currentScene: SceneListsBean? = null

    lateinit var binding: DesignLayoutBinding

    private var designTest: DesignTest? = null
    private var designModel: DesignModel? = null
    private var subDataList: MutableList<DesignSubData>? = null
    private var designData: DesignData? = null


    private var selectedView: BothWayView? = null
    private var initialized = false
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var editing = false
    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var currentY = 0f
    private var sizeDialog: DesignSizeDialog? = null
    private var dragGestureDetector: GestureDetector? = null

    private var designApi: DesignSchemeApi? = null

    private lateinit var productService: ShopApi

    private var copyPath: String? = null


    private var designAdapter2: SelectSceneAdapter? = null
    private var sceneAdapter: SelectProductAdapter? = null
    private var currentIndex = 0

    private var downEvent: MotionEvent? = null
    private var lastEvent: MotionEvent? = null


    private var gson2: Gson? = null


    private var scenes: MutableList<SceneListsBean>? = null
    private var lineType = BothWayView.ONE_WAY_ARROW
    private val autoSave = false

    /**
     * Tags are cleared before super.onDestroy. The loop stops at the first null child.
     */
    override fun onDestroy() {
        for (j in 0 until binding.llDesignMain.childCount) {
            val childAt = binding.llDesignMain.getChildAt(j) ?: break
            childAt.tag = null
        }
        super.onDestroy()
        // The saved design preferences are wiped after the activity is destroyed.
        clearDesignCache()
    }

    /**
     * editing is set, the context is refreshed and the cart count is reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        editing = true
        setContext(this)
        loadProducts()
        if (currentIndex == DesignHelper.typeOne) {
            DesignHelper().highlightViews(
                getContext(),
                binding.tvDesignTabProduct,
                binding.tvDesignTabScene,
                binding.tvDesignTabTool
            )
        } else if (currentIndex == DesignHelper.typeTwo) {
            DesignHelper().highlightViews(
                getContext(),
                binding.tvDesignTabScene,
                binding.tvDesignTabProduct,
                binding.tvDesignTabTool
            )
        }
        // This restore runs once. The flag is cleared at once, so later resumes only refresh the
        // adapter.
        if (initialized) {
            initialized = false
            val createGson = GsonBuilder().create()
            this.gson2 = createGson
            val type = object : TypeToken<MutableList<DesignSubData>>() {}.type
            // copyPath holds a JSON array of DesignSubData. A null or empty string leaves
            // subDataList null.
            subDataList = createGson.fromJson<MutableList<DesignSubData>?>(copyPath, type)
            // When designTest is set, its designModel list replaces the one parsed from copyPath.
            designTest?.run {
                subDataList = designModel
            }
            currentScene =
                this.gson2!!.fromJson<SceneListsBean?>(designScene, SceneListsBean::class.java)
            // scenes is created lazily, and the restored scene is appended to it, not put in place
            // of earlier entries.
            if (scenes == null) {
                scenes = ArrayList()
            }
            currentScene?.run {
                scenes!!.add(this)
                Log.i("neng_", "2021/6/7: sceneBean11=")
            }
            buildDesignModel(subDataList, currentScene)
            buildDesignModel()
            // The element list and intent handling run only when the extra is present and true. It
            // defaults to false.
            if (intent.getBooleanExtra("isDesignSaveProjectActivity", false)) {
                initElementList()
                handleIntent(intent)
            }
        }
        // This runs on every resume, whether or not a restore happened.
        updateElementAdapter()
    }

    /**
     * The gesture detector sees every event first. Any touch hides the product action bar and
     * resets the touch state.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragGestureDetector!!.onTouchEvent(event)
        binding.llDesignProductAction.visibility = View.GONE
        resetTouchState()
        if (!autoSave) {
            return true
        }
        if (!isSpecialMode()) {
            return true
        }
        when (event.action) {
            0 -> {
                val last = lastEvent
                if (last != null && downEvent != null && isTapGesture(downEvent!!, last, event)) {
                    setElementsVisible(false)
                } else {
                    val last2 = lastEvent
                    if (last2 != null && downEvent != null && isTapGesture(downEvent!!, last2, event)) {
                        if (binding.ivDesignGone.visibility == View.VISIBLE) {
                            setElementsVisible(true)
                        }
                    }
                }
                downEvent = MotionEvent.obtain(event)
                startX = event.x
                startY = event.y
                initRuler()
            }
            1 -> {
                lastEvent = MotionEvent.obtain(event)
                this.currentX = event.x.toInt().toFloat()
                this.currentY = event.y.toInt().toFloat()
                val sqrt =
                    Math.sqrt(((this.startX - this.currentX) * (this.startX - this.currentX) + (this.startY - this.currentY) * (this.startY - this.currentY)).toDouble())
                val atan2 = Math.atan2(
                    (this.currentY - this.startY).toDouble(),
                    (this.currentX - this.startX).toDouble()
                )
                this.placeBothWayView(sqrt, (atan2 * 180 / Math.PI).toInt(), true)
            }
            2 -> {
                this.currentX = event.x
                this.currentY = event.y
                val sqrt =
                    Math.sqrt(((this.startX - this.currentX) * (this.startX - this.currentX) + (this.startY - this.currentY) * (this.startY - this.currentY)).toDouble())
                val atan2 = Math.atan2(
                    (this.currentY - this.startY).toDouble(),
                    (this.currentX - this.startX).toDouble()
                )
                this.placeBothWayView(sqrt, (atan2 * 180 / Math.PI).toInt(), false)
            }
        }
        return false
    }


    /**
     * ll_design_main is looked up from the root view, so any view in the same window can be
     * passed. The cast throws if that id is not a FrameLayout.
     */
    fun removeDesignViewBackground(view: View) {
        val main = view.rootView.findViewById<View>(R.id.ll_design_main) as FrameLayout
        for (i in 0 until main.childCount) {
            val subView = main.getChildAt(i)
            if (subView is DesignProductViewV2) {
                subView.clearBackground(true)
            } else {
                // Product views clear their own background. Every other child gets a transparent
                // background and an empty tag, which later loops read as unselected.
                subView.setBackgroundColor(0)
                subView.tag = ""
            }
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE. clear() removes every key in "shop_design_data", not only the keys
     * of this design.
     */
    private fun clearDesignCache() {
        val edit =
            getSharedPreferences("shop_design_data", 0).edit()
        edit.clear()
        edit.apply()
        edit.commit()
    }


    /**
     * Null and empty tags both count as unselected. The first tagged line, image or text view is
     * handled and the method returns. Tagged product views do not return, so every one of them is
     * handled until a tagged view of another kind is reached.
     */
    private fun dispatchTaggedSubData() {
        for (i in 0 until binding.llDesignMain.childCount) {
            val contentView = binding.llDesignMain.getChildAt(i)
            if (TextUtils.isEmpty((if (contentView.tag != null) contentView.tag.toString() else ""))) {
                continue
            }
            if (contentView is BothWayView) {
                restoreBothWayView(contentView.subData!!)
                return
            }
            if (contentView is DesignImageView) {
                addDesignView(contentView.subData)
                return
            }
            if (contentView is EmojiTextView) {
                addTextView(contentView.subData)
                return
            }
            if (contentView is DesignProductViewV2) {
                addSubDataView(contentView.subData)
            }
        }
    }


    /**
     * The action bar is shown first. refreshModeViews runs once per tagged child, so with several
     * tagged children the last one decides the mode.
     */
    private fun refreshProductActions() {
        binding.llDesignProductAction.visibility = View.VISIBLE
        for (i in 0 until binding.llDesignMain.childCount) {
            val view: View = binding.llDesignMain.getChildAt(i)
            if (TextUtils.isEmpty((if (view.tag != null) view.tag.toString() else ""))) {
                continue
            }
            if (view is DesignImageView) {
                refreshModeViews(BothWayView.PRODUCT)
            } else if (view is EmojiTextView) {
                refreshModeViews(BothWayView.TEXT)
            } else if (view is BothWayView) {
                refreshModeViews(BothWayView.LINE)
            } else if (view is DesignProductViewV2) {
                val subData = view.subData!!
                // Types other than "product" leave the mode unchanged.
                when (subData.type) {
                    "product" -> {
                        // A product without an id is a plain picture
                        if (TextUtils.isEmpty(subData.productId)) {
                            refreshModeViews(BothWayView.PRODUCT_PIC)
                        } else {
                            refreshModeViews(BothWayView.PRODUCT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is removed when currentIndex matches neither tab. The iterator's own remove is used
     * so that deleting during the walk does not throw ConcurrentModificationException.
     */
    private fun removeSelectedModels() {
        designModel ?: return
        if (currentIndex == DesignHelper.typeOne) {
            val iterator = designModel!!.productList!!.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isSelect) {
                    iterator.remove()
                }
            }
            // sceneAdapter is the SelectProductAdapter, so the product tab refreshes it.
            sceneAdapter?.notifyDataSetChanged()
        } else if (currentIndex == DesignHelper.typeTwo) {
            val iterator2 = designModel!!.sceneList!!.iterator()
            while (iterator2.hasNext()) {
                if (iterator2.next().isSelect) {
                    iterator2.remove()
                }
            }
            designAdapter2?.notifyDataSetChanged()
        }
    }

    /**
     * Removing a child shrinks childCount while the index range stays fixed. getChildAt then
     * returns null past the end, and "?: break" stops the loop there.
     */
    private fun removeTaggedViews() {
        for (i in 0 until binding.llDesignMain.childCount) {
            val contentView = binding.llDesignMain.getChildAt(i) ?: break
            if (!TextUtils.isEmpty((if (contentView.tag != null) contentView.tag.toString() else ""))) {
                // The model entry is dropped before the view, so designData must be non-null
                // whenever a tagged child exists.
                if (contentView is BothWayView) {
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is DesignImageView) {
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is EmojiTextView) {
                    designData!!.designModel.remove(contentView.subData)
                } else if (contentView is DesignProductViewV2) {
                    designData!!.designModel.remove(contentView.subData)
                }
                binding.llDesignMain.removeView(contentView)
            }
        }
    }

    private fun loadProducts() {
        productService.cartCount.a(AndroidSchedulers.mainThread())
            .a(ShoppingCountCallback(this, getContext()))
    }


    private fun loadDesignData() {
        designApi =
            ServiceFactory().createService<DesignSchemeApi>(DesignSchemeApi::class.java)
        // The subscription is kept in the request list from the base activity, not in a local
        // variable.
        getRequestList()!!.add(
            designApi!!.schemeTypes.a(AndroidSchedulers.mainThread())
                .a(DesignSaveTypeSubscriber(this, getContext()))
        )
    }

}
