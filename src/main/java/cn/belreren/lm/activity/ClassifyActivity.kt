/*
 * Shows a three-level product category browser with a search entry. onCreate sets the layout and
 * calls initViews, which builds the three layout managers, the API service and the search dialog.
 * It then wires the back and search buttons and calls loadClassifies, which fetches all categories
 * with the loading dialog tied to the subscription. ClassifyObserver receives this activity;
 * setupRecyclerViews expects classifies already filled and shows the top level, the first
 * category's children and that first child's children in a five-column grid. A confirmed search
 * closes the dialog and passes the text to ShopActivity before this activity finishes.
 */
package cn.belreren.lm.activity

import cn.belreren.base.activity.BaseActivity as BaseActivity3
import app.api2.ShopApi as ProductService
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import cn.belreren.cm.R
import app.shop.adapter.ClassifyAdapter
import app.shop.adapter.ClassifyThirdAdapter
import app.api2.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.lm.bean.product.Classify
import cn.belreren.lm.bean.product.SearchSerial

class ClassifyActivity : BaseActivity3(), View.OnClickListener {
    private lateinit var productService: ProductService
    /**
     * Nothing in this class adds to this list, so it must be filled before setupRecyclerViews
     * reads it.
     */
    val classifies = mutableListOf<Classify>()
    /**
     * These adapters stay null until setupRecyclerViews builds them.
     */
    var firstAdapter: ClassifyAdapter? = null
    var secondAdapter: ClassifyAdapter? = null
    var thirdAdapter: ClassifyThirdAdapter? = null
    private lateinit var firManager: LinearLayoutManager
    private lateinit var secManager: LinearLayoutManager
    private lateinit var thiManager: GridLayoutManager
    private lateinit var searchDialog: CustomDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_classify_lm, BaseActivity.LayoutMode.DEFAULT)

        initViews()
    }

    private fun initViews() {
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = "材料区"

        val tvTitleTip = findViewById<TextView>(R.id.tv_title_tip)
        tvTitleTip.text = "Materials Area"

        firManager = LinearLayoutManager(mContext)
        secManager = LinearLayoutManager(mContext)
        // The third level is laid out as a grid of five columns.
        thiManager = GridLayoutManager(mContext, 5)

        productService = ServiceFactory().createService(ShopApi::class.java)

        // Created once and reused on every search tap.
        searchDialog = CustomDialog(mContext, R.layout.dialog_search_lm)

        findViewById<TextView>(R.id.tv_search_btn).setOnClickListener(this)

        findViewById<View>(cn.belreren.cm.R.id.iv_back).setOnClickListener(BackToShopClickListener(this))

        loadClassifies()
    }

    private fun loadClassifies() {
        //全部分类
        val loadingView = loadingDialog
        // The same loading dialog goes to doOnSubscribe and to the observer; both subscription and
        // results run on the main thread.
        productService.getAllClassify()
            .doOnSubscribe(loadingView)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ClassifyObserver(this, mContext, loadingView))
    }

    fun setupRecyclerViews() {
        //一级分类
        firstAdapter = ClassifyAdapter(mContext, classifies)
        val rvF = findViewById<RecyclerView>(R.id.rv_first)
        rvF.layoutManager = firManager
        rvF.adapter = firstAdapter
        firstAdapter?.setOnItemClickListener(ClassifyClickListener(this))

        //二级分类
        val defaultClassify = classifies[0]
        val subClasses = defaultClassify.sublist as MutableList<Classify>
        secondAdapter = ClassifyAdapter(mContext, subClasses)
        val rvS = findViewById<RecyclerView>(R.id.rv_second)
        rvS.layoutManager = secManager
        //设置适配器
        rvS.adapter = secondAdapter
        secondAdapter?.setOnItemClickListener(ClassifyClickListener2(this))

        //三级分类
        val types = (classifies[0].sublist[0].sublist ?: ArrayList<Classify>()) as MutableList<Classify>
        thirdAdapter = ClassifyThirdAdapter(mContext, types)
        val prodType = findViewById<RecyclerView>(R.id.rv_third)
        prodType.layoutManager = thiManager
        prodType.adapter = thirdAdapter
        thirdAdapter!!.setOnItemClickListener(ClassifyItemClickListener2(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search_btn -> {
                searchDialog.show()//搜索
                // Clearing these flags lets the dialog take focus so the keyboard can open for the
                // search field.
                searchDialog.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
                // Half the screen width; -2 equals ViewGroup.LayoutParams.WRAP_CONTENT for the
                // height.
                searchDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.5).toInt(), -2)
                searchDialog.setChildClickListener(R.id.tv_search, this)//确认搜索
            }
            R.id.tv_search -> { //商品搜索
                val editSearch = searchDialog.findViewById<EditText>(R.id.edit_search)
                // If the field is not found, the safe call yields null and toString gives the text
                // "null".
                val search = editSearch?.getText().toString()
                searchDialog.dismiss()
                val intent = Intent(mContext, ShopActivity::class.java)
                val searchSerial = SearchSerial()
                searchSerial.search = search
                // The query travels to ShopActivity inside a SearchSerial under the key "search".
                intent.putExtra("search", searchSerial)
                startActivity(intent)
                // Finishing means back from the shop screen does not return here.
                finish()
            }
        }
    }
}
