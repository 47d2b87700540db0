/*
 * Materials-category screen: it sets fixed Chinese and English titles, builds the shop service and
 * a five-column grid manager, and wires the back button. It then requests the self-goods
 * dictionary on the main thread with the loading dialog, and ClassifyListObserver handles the
 * result.
 */
package cn.belreren.lm.activity

import app.resources.CartResIds as CommonResIds
import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import app.http.ServiceFactory as RetrofitManager
import app.resources.LayoutIds
import app.resources.CartResIds
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.belreren.cm.R
import app.http.ServiceFactory
import app.shop.adapter.ClassifyThirdAdapter
import app.api2.ShopApi
import cn.belreren.base.activity.BaseActivity

class SelfClassifyActivity : BaseActivity3() {


    private lateinit var productService: ProductService
    lateinit var gridManager: GridLayoutManager
    lateinit var scene: String
    var classifyAdapter: ClassifyThirdAdapter? = null

    companion object

    private fun loadClassifies() {
        productService
            .getSelfGoodsDict()
            .doOnSubscribe(loadingDialog)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ClassifyListObserver(this, activity, loadingDialog))
    }

    private fun initViews() {
        val nameView = findViewById<TextView>(CartResIds.tv_name)
        nameView.text = "材料区"
        val tipView = findViewById<TextView>(CartResIds.tv_title_tip)
        tipView.text = "Materials Area"
        // The service must exist before loadClassifies, which initViews calls last.
        productService = RetrofitManager().createService(ProductService::class.java)
        gridManager = GridLayoutManager(activity, 5)
        findViewById<View>(CommonResIds.iv_back).setOnClickListener(SelfClassifyClickListener(this))
        loadClassifies()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(LayoutIds.activity_self_classify_lm, BaseActivity.LayoutMode.DEFAULT)
        initViews()
        // Read after initViews, so the classify request has already started when scene is
        // assigned.
        scene = intent.getStringExtra("scene")
    }
}
