/*
 * Shows a three-level product category browser with a search dialog. onCreate calls initViews,
 * which builds the layout managers, the ShopApi service and the dialog, and then requests every
 * category. The request's ClassifyObserver receives this activity and the loading dialog.
 * setupRecyclers binds `classifies` to the first column, the first top category's children to the
 * second column, and their first child's children to the third. The companion object exposes the
 * list, the adapters, the context and setupRecyclers as static methods. A search submission opens
 * ShopActivity with the typed text and closes this screen.
 */
package cn.belreren.cm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.ui.holder.DeviceUtils
import app.base2.ViewIds
import app.adapter.ClassifyAdapter
import app.adapter.ClassifyAdapter2
import app.api.ShopApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.base.wedget.CustomDialog
import cn.belreren.cm.R
import cn.belreren.cm.bean.product.Classify
import cn.belreren.cm.bean.product.SearchSerial
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 商品分类
 */
/** The third-level list of a ClassifyAdapter, under the name the level listeners use. */
var ClassifyAdapter.classifies: MutableList<Classify>
    get() = list
    set(value) {
        // The setter passes the new list straight to the adapter's own `list` property.
        list = value
    }

class ClassifyActivity : BaseActivity(), View.OnClickListener{
    /**
     * Static accessors that take the activity explicitly, so Java code can reach its instance
     * members.
     */
    companion object {
        @JvmStatic fun getClassifies(activity: ClassifyActivity) = activity.classifies
        @JvmStatic fun bridgeSetupRecyclers(activity: ClassifyActivity) = activity.setupRecyclers()
        @JvmStatic fun getActivityContext(activity: ClassifyActivity) = activity.pageContext
        @JvmStatic fun getFirstAdapter(activity: ClassifyActivity) = activity.firstAdapter
        @JvmStatic fun getSecondAdapter(activity: ClassifyActivity) = activity.secondAdapter
        @JvmStatic fun getThirdAdapter(activity: ClassifyActivity) = activity.thirdAdapter
    }


    /**
     * Created in initViews before loadClassifies runs, so no request is made before it is
     * assigned.
     */
    private lateinit var productService : ShopApi

    /**
     * The three adapters stay null until setupRecyclers has run.
     */
    var firstAdapter : ClassifyAdapter2? = null
    var secondAdapter : ClassifyAdapter2? = null
    var thirdAdapter : ClassifyAdapter? = null

    private lateinit var secondLayoutManager : LinearLayoutManager
    private lateinit var firstLayoutManager : LinearLayoutManager
    private lateinit var thirdLayoutManager : GridLayoutManager

    /**
     * Top-level categories. setupRecyclers hands this same list object to the first-column
     * adapter.
     */
    val classifies: MutableList<Classify> = ArrayList()

    private lateinit var searchDialog: CustomDialog

    /**
     * The loading dialog is passed to doOnSubscribe. Results are observed on the main thread, so
     * the observer can update views.
     */
    private fun loadClassifies(){
        productService.allClassify
                .doOnSubscribe(loadingDialog)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClassifyObserver(this,mContext,loadingDialog))
    }


    /**
     * The layout managers and the service are assigned before loadClassifies, so everything
     * setupRecyclers reads already exists when the request starts.
     */
    private fun initViews(){
        findViewById<TextView>(ViewIds.tv_name).text = "材料区"
        findViewById<TextView>(ViewIds.tv_title_tip).text = "Materials Area"

        firstLayoutManager = LinearLayoutManager(mContext)
        secondLayoutManager = LinearLayoutManager(mContext)
        // The third level is a grid of 5 columns.
        thirdLayoutManager = GridLayoutManager(mContext,5)
        productService = ServiceFactory().createService(ShopApi::class.java)
        searchDialog = CustomDialog(mContext,R.layout.dialog_search_lm)

        findViewById<View>(ViewIds.tv_search_btn).setOnClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(ClassifyEdsClickListener(this))

        loadClassifies()
    }

    /**
     * 初始化三级分类列表
     */
    fun setupRecyclers(){
        // Precondition: `classifies` must hold at least one category whose sublist is non-empty.
        // Otherwise the [0] indexing below throws.
        firstAdapter = ClassifyAdapter2(mContext,classifies)
        findViewById<RecyclerView>(ViewIds.rv_first).apply {
            layoutManager = firstLayoutManager
            adapter = firstAdapter
        }
        firstAdapter?.setOnItemClickListener(FirstLevelClickListener(this))

        secondAdapter = ClassifyAdapter2(mContext,classifies[0].sublist as MutableList<Classify>)
        findViewById<RecyclerView>(ViewIds.rv_second).apply {
            layoutManager = secondLayoutManager
            adapter = secondAdapter
        }
        secondAdapter?.setOnItemClickListener(SecondLevelClickListener(this))

        thirdAdapter = ClassifyAdapter(mContext,classifies[0].sublist[0].sublist as MutableList<Classify>)
        findViewById<RecyclerView>(ViewIds.rv_third).apply {
            layoutManager = thirdLayoutManager
            adapter = thirdAdapter
        }
        // The `!!` cannot fail, because thirdAdapter was assigned a few lines above.
        thirdAdapter!!.setOnItemClickListener(ClassifyThirdClickListener(this))
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_search_btn->{
                searchDialog.show()
                // Clearing these flags lets the dialog's EditText take focus and bring up the soft
                // keyboard.
                searchDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px, and its height
                // wraps the content.
                searchDialog.setWindowSize((DeviceUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // The dialog's search button is routed back to this onClick, where it takes the
                // tv_search branch.
                searchDialog.setChildClickListener(R.id.tv_search, this)
            }
            R.id.tv_search->{
                val editText = searchDialog.findViewById<EditText>(R.id.edit_search)
                // If the field is not found, `editText?.text` is null, and toString turns it into
                // the text "null".
                val search = editText?.text.toString()
                searchDialog.dismiss()

                val intent = Intent(mContext, ShopActivity::class.java)
                intent.putExtra("search", SearchSerial().apply { this.search = search })
                startActivity(intent)
                // Finishing means Back from ShopActivity does not return to this screen.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classify,BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }

}
