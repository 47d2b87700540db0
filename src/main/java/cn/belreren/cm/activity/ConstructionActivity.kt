/*
 * Shows a construction process: a list of steps plus the selected step's title, description and
 * pictures. onCreate calls initViews, which creates the MainApi service and layout managers and
 * then requests the steps. ConstructionObserver receives this activity and the loading dialog.
 * setupRecyclers shows step 0's text and images, binds the step list, and attaches
 * ConstructionStepClickListener. The companion exposes the list, the adapters, setupRecyclers and
 * showExplain as static methods.
 */
package cn.belreren.cm.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ServiceFactory
import app.base2.ViewIds
import app.adapter.ConstructionAdapter
import app.adapter.ConstructionImgAdapter
import app.api.MainApi
import cn.belreren.base.activity.BaseActivity
import cn.belreren.base.bean.RespMsg
import cn.belreren.cm.R
import cn.belreren.cm.bean.store.Construction
import io.reactivex.android.schedulers.AndroidSchedulers

class ConstructionActivity : BaseActivity(){

    private lateinit var userService : MainApi
    private lateinit var stepLayoutManager : LinearLayoutManager
    private lateinit var picLayoutManager : LinearLayoutManager

    var picAdapter : ConstructionImgAdapter? = null
    var stepAdapter : ConstructionAdapter? = null
    /**
     * The same list object is given to ConstructionAdapter in setupRecyclers.
     */
    var constructions: MutableList<Construction> = ArrayList()

    /**
     * The loading dialog is passed to doOnSubscribe, and results arrive on the main thread.
     */
    private fun loadConstructions() {
        userService.constructions
            .doOnSubscribe(loadingDialog)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConstructionObserver(this,mContext,loadingDialog))
    }

    /**
     * The service and layout managers are assigned before loadConstructions, so setupRecyclers
     * finds them ready.
     */
    private fun initViews(){
        findViewById<TextView>(ViewIds.tv_name).text = "施工流程"
        findViewById<TextView>(ViewIds.tv_title_tip).text = "Construction Process"

        userService = ServiceFactory().createService(MainApi::class.java)
        stepLayoutManager = LinearLayoutManager(mContext)
        picLayoutManager = LinearLayoutManager(mContext)
        loadConstructions()
    }

    /**
     * Precondition: `constructions` must be non-empty, because step 0 is shown first and indexing
     * throws on an empty list.
     */
    fun setupRecyclers(){
        showExplain(constructions[0].constructionDescribe, constructions[0].constructionTitle)
        stepAdapter = ConstructionAdapter(mContext,constructions)
        findViewById<RecyclerView>(ViewIds.rv_step).apply {
            layoutManager = stepLayoutManager
            adapter = stepAdapter
        }
        // The picture list starts with step 0's images.
        picAdapter = ConstructionImgAdapter(mContext,constructions[0].imgList)
        findViewById<RecyclerView>(ViewIds.rv_pic).apply {
            layoutManager = picLayoutManager
            adapter = picAdapter
        }
        // The `!!` cannot fail here, because stepAdapter was assigned above.
        stepAdapter!!.setOnItemClickListener(ConstructionStepClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_construction,BaseActivity.LayoutMode.DEFAULT)
        initViews()
    }

    /**
     * The argument order is description first, then title. The title goes to tv_explain and the
     * description to tv_explain_detail.
     */
    fun showExplain(description: String, title: String) {
        findViewById<TextView>(ViewIds.tv_explain).apply {
            text = title
        }
        findViewById<TextView>(ViewIds.tv_explain_detail).apply {
            text = description
        }
    }

    // Members that this screen's Java helpers call.
    companion object {
        /**
         * Returns the same list object that setupRecyclers passes to the step adapter.
         */
        @JvmStatic fun getConstructions(a: ConstructionActivity): MutableList<Construction> = a.constructions
        @JvmStatic fun getStepAdapter(a: ConstructionActivity) = a.stepAdapter
        @JvmStatic fun getPicAdapter(a: ConstructionActivity) = a.picAdapter
        @JvmStatic fun bridgeSetupRecyclers(a: ConstructionActivity) = a.setupRecyclers()
        @JvmStatic fun bridgeShowExplain(a: ConstructionActivity, description: String, title: String) = a.showExplain(description, title)
    }
}
