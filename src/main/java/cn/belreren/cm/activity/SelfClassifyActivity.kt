/*
 * A materials-area category grid. onCreate sets the layout and calls initViews, which sets the
 * title texts, creates the ShopApi service and a 5-column grid manager, and wires the back button.
 * It then requests selfGoodsDict, and ClassifyListObserver handles the result. The companion gives
 * outside helpers the activity, the adapter and the layout manager.
 */
package cn.belreren.cm.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ClassifyAdapter
import app.api.ShopApi
import app.http.ServiceFactory
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.R
import kotlinx.android.synthetic.main.activity_self_classify.*

/**
 * 材料区分类
 */
class SelfClassifyActivity : IdleCartActivity() {
    companion object {
        @JvmStatic fun getContext(activity: SelfClassifyActivity): BaseActivity = activity
        @JvmStatic fun getAdapter(activity: SelfClassifyActivity) = activity.adapter
        @JvmStatic fun setAdapter(activity: SelfClassifyActivity, adapter: ClassifyAdapter?) { activity.adapter = adapter }
        @JvmStatic fun getLayoutManager(activity: SelfClassifyActivity) = activity.manager
    }

    // lateinit and set in initViews before loadClassifies runs.
    private lateinit var manager: GridLayoutManager
    private lateinit var productService: ShopApi
    private var adapter: ClassifyAdapter? = null

    // Must run after productService is set in initViews, which is why it is called last there.
    private fun loadClassifies() {
        productService.selfGoodsDict
            .doOnSubscribe(loadingDialog)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ClassifyListObserver(this@SelfClassifyActivity, mContext, loadingDialog))
    }

    private fun initViews() {
        tv_name.text = "材料区"
        tv_title_tip.text = "Materials Area"
        productService = ServiceFactory().createService(ShopApi::class.java)

        // Five items per row.
        manager = GridLayoutManager(mContext, 5)
        findViewById<View>(R.id.iv_back).setOnClickListener(SelfShopClickListener(this@SelfClassifyActivity))
        loadClassifies()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_self_classify, BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }
}
