package cn.belreren.cm.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ClassifyAdapter
import app.api.ProductService
import app.http.RetrofitManager
import cn.belreren.base.activity.BaseActivity
import cn.belreren.cm.R
import kotlinx.android.synthetic.main.activity_self_classify.*

/**
 * 材料区分类
 */
class SelfClassifyActivity : IdleCartActivity() {
    private lateinit var manager: GridLayoutManager
    private lateinit var productService: ProductService
    private var adapter: ClassifyAdapter? = null

    private fun loadClassifies() {
        productService.selfGoodsDict
            .a(loadingDialog)
            .b(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(ClassifyListObserver(this@SelfClassifyActivity, mContext, loadingDialog))
    }

    private fun initViews() {
        tv_name.text = "材料区"
        tv_title_tip.text = "Materials Area"
        // Must be set before loadClassifies at the end of this method uses it.
        productService = RetrofitManager().getDefaultService(ProductService::class.java)

        // Five columns per row.
        manager = GridLayoutManager(mContext, 5)
        findViewById<View>(R.id.iv_back).setOnClickListener(SelfShopClickListener(this@SelfClassifyActivity))
        loadClassifies()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because tv_name and tv_title_tip resolve to
        // views in the inflated layout.
        setContentLayout(R.layout.activity_self_classify, BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }
}
