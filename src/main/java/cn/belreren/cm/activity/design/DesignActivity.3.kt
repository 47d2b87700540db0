package cn.belreren.cm.activity.design

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.ui.binding.DesignLayoutBinding
import app.base.util.DesignActivityHolder
import app.base.util.DesignHelper
import cn.belreren.cm.R
import cn.belreren.cm.activity.CartActivity
import cn.belreren.cm.adapter.design.DesignToolsAdapter
import cn.belreren.cm.bean.buy.ProductBeanV4
import cn.belreren.cm.bean.design.DesignData
import cn.belreren.cm.bean.design.DesignModel
import cn.belreren.cm.bean.design.SceneListsBean
import cn.belreren.cm.view.design.DesignTextDialog
import cn.belreren.cm.view.design.DesignToolSelectDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * One click handler serves every control on the design screen and dispatches on the view id.
 */
class DesignActivity : DesignBaseActivity() {

    lateinit var binding: DesignLayoutBinding

    private var designModel: DesignModel? = null
    private var designData: DesignData? = null
    private var toolSelectDialog: DesignToolSelectDialog? = null
    private var editing: Boolean = false
    private var startX: Float = 0.toFloat()
    private var currentY: Float = 0.toFloat()

    private var backgroundView: ImageView? = null

    private var textDialog: DesignTextDialog? = null

    private var elementEditMode = false // 是否在元素编辑模式下

    private var copyPath: String? = null

    private var toolsAdapter: DesignToolsAdapter? = null

    /**
     * Starts on the tool tab. The colour-pick action below swaps this value between TYPE_THREE and
     * TYPE_FOUR, so it tracks more than which tab is selected.
     */
    private var currentIndex = DesignHelper.TYPE_THREE

    private var gson2: Gson? = null

    private var products: List<ProductBeanV4>? = null

    private var scenes: List<SceneListsBean>? = null

    private val autoSave = false

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_design_visible -> setElementsVisible(true)
            R.id.iv_design_gone -> setElementsVisible(false)
            // Full screen hides every control except the shrink and show-elements buttons. The
            // shrink branch below must show the same set again to restore the layout.
            R.id.iv_full_screen -> {
                binding.ivFullScreen.visibility = View.INVISIBLE
                binding.ivShrinkScreen.visibility = View.VISIBLE
                binding.ivDesignReset.visibility = View.INVISIBLE
                binding.ivShoppingCart.visibility = View.INVISIBLE
                binding.ivTransmitScene.visibility = View.INVISIBLE
                binding.ivDesignSave.visibility = View.INVISIBLE
                binding.ivDesignBack.visibility = View.GONE
                binding.ivDesignGone.visibility = View.GONE
                binding.llAllElement.visibility = View.GONE
                binding.ivDesignList.visibility = View.GONE
                binding.ivDesignVisible.visibility = View.VISIBLE
                binding.ivDesignGone.visibility = View.GONE
                binding.shoppingNumTv.visibility = View.GONE
            }
            // Mirrors the full-screen branch and brings back the cart badge and list button along
            // with the rest.
            R.id.iv_shrink_screen -> {
                binding.ivDesignSave.visibility = View.VISIBLE
                binding.ivFullScreen.visibility = View.VISIBLE
                binding.ivShrinkScreen.visibility = View.GONE
                binding.ivDesignReset.visibility = View.VISIBLE
                binding.ivShoppingCart.visibility = View.VISIBLE
                binding.ivTransmitScene.visibility = View.VISIBLE
                binding.ivDesignBack.visibility = View.VISIBLE
                binding.ivDesignGone.visibility = View.VISIBLE
                binding.llAllElement.visibility = View.VISIBLE
                binding.ivDesignVisible.visibility = View.GONE
                binding.shoppingNumTv.visibility = View.VISIBLE
                binding.ivDesignList.visibility = View.VISIBLE
            }
            R.id.iv_design_back ->{
                showBackDialog()
            }
            R.id.iv_design_save ->{
                if (designData == null || designData!!.designModel == null || designData!!.designModel.isEmpty()){
                    var count = 0
                    for (model in designData!!.designModel) {
                        if (model.type.contains("product")) {
                            count++
                        }
                    }

                    if (count == 0) {
                        showToast("请进行配灯后再保存")
                        return
                    }
                    showSavePopup()
                }

                showSavePopup()
            }
            R.id.iv_design_reset ->{
                showResetDialog()
            }
            //支点操作菜单
            R.id.tv_design_product_detail->{
                binding.llDesignProductAction.visibility = View.GONE
                // Chooses the action by the menu label's current text, so these literals must
                // match the text set on that label.
                if (binding.tvDesignProductDetail.text == "详情"){
                    editing = false
                    var productId = findProductId()
                    var productSeries = findProductSeries()
                    // TextUtils.isEmpty is true for null as well, so the popup opens only with a
                    // non-empty product id.
                    if (!TextUtils.isEmpty(productId))
                        showTransmitPopup(productId!!,productSeries)
                }else if (binding.tvDesignProductDetail.text == "编辑"){
                    editing = true
                    flipProduct()
                }
                binding.llDesignProductAction.visibility = View.GONE
                if (editing){
                    flipProduct()
                }
            }
            // The action menu closes first. Mirroring then only applies while a product is in
            // editing mode.
            R.id.tv_design_mirror->{
                binding.llDesignProductAction.visibility = View.GONE
                if (editing){
                    flipProduct()
                }
            }
            R.id.tv_design_copy->{
                // The menu hides before the copy runs, so it is never left open over the
                // duplicate.
                binding.llDesignProductAction.visibility = View.GONE
                dispatchTaggedSubData()
            }
            R.id.add_shopping_cart_iv->{
                var productId = findProductId()!!
                addToCart(productId)
                binding.llDesignProductAction.visibility = View.GONE
            }
            R.id.tv_design_del->{
                binding.llDesignProductAction.visibility = View.GONE
                removeTaggedViews()
            }
            R.id.iv_shopping_cart -> {
                startActivity(Intent(this, CartActivity::class.java))
            }
            R.id.iv_transmit_scene->{
                subscribeData()
            }
            R.id.iv_design_list ->{
                // The holder is set before the list screen starts, so it refers to this instance
                // while that screen is open.
                DesignActivityHolder.setDesignActivity(this)
                startActivity(
                    Intent(
                        getContext(),
                        DesignSaveProjectListActivity::class.java
                    )
                )
            }
            R.id.tv_design_tab_product ->{
                // This label is what the add button later compares against "添加商品".
                binding.tvDesignElementDel.setText(R.string.add_product)
                currentIndex = DesignHelper.TYPE_ONE
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, true)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabProduct, binding.tvDesignTabScene, binding.tvDesignTabTool)
                updateElementAdapter()
            }
            R.id.tv_design_tab_scene ->{
                // This label is what the add button later compares against "添加场景".
                binding.tvDesignElementDel.setText(R.string.add_sence)
                currentIndex = DesignHelper.TYPE_TWO
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, true)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabScene, binding.tvDesignTabProduct, binding.tvDesignTabTool)
                updateElementAdapter()
            }
            R.id.tv_design_tab_tool ->{
                currentIndex = DesignHelper.TYPE_THREE
                val helper = DesignHelper()
                helper.updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddAction, false, false)
                DesignHelper().highlightViews(getContext(), binding.tvDesignTabTool, binding.tvDesignTabScene, binding.tvDesignTabProduct)
                updateElementAdapter()
            }
            R.id.iv_design_element_add ->{
                // Branches on the label's text. R.string.add_product and R.string.add_sence must
                // resolve to exactly these literals, or neither screen opens.
                if (binding.tvDesignElementDel.text == "添加商品"){
                    val intent = Intent(this, DesignProductActivity::class.java)
                    val bundle = Bundle()
                    // The TypeToken keeps the element type of the list for Gson. The extra is
                    // attached only when a list exists, so the first launch sends no bundle.
                    gson2 = GsonBuilder().create()
                    if (products != null) {
                        val t = object : TypeToken<List<ProductBeanV4?>?>() {}.type
                        bundle.putString("selectProductListStr", gson2!!.toJson(products, t))
                        intent.putExtras(bundle)
                    }
                    // The product and scene screens both use request code 0, so a result cannot be
                    // told apart by its code alone.
                    startActivityForResult(intent, 0)
                }else if (binding.tvDesignElementDel.text == "添加场景"){
                    val intent = Intent(this, DesignSceneActivity::class.java)
                    val bundle = Bundle()
                    gson2 = GsonBuilder().create()
                    if (scenes != null) {
                        val t = object : TypeToken<List<SceneListsBean?>?>() {}.type
                        bundle.putString("selectSceneListsStr", gson2!!.toJson(scenes, t))
                        intent.putExtras(bundle)
                    }
                    startActivityForResult(intent, 0)
                }
            }
            R.id.tv_design_element_del->{
                // The first tap enters edit mode. The second tap removes the selected models and
                // then restores the edit label.
                elementEditMode = !elementEditMode
                if (elementEditMode){
                    binding.tvDesignElementDel.setText(R.string.design_del_element)
                }else{
                    removeSelectedModels()
                    binding.tvDesignElementDel.setText(R.string.design_edit_element)
                }
            }
            R.id.iv_design_pick_color_action ->{
                DesignHelper().updateActionVisibility(binding.llDesignAddActionTab, binding.llDesignColorTab, binding.llDesignAddActionTab, false, false)
                // Each tap alternates the adapter between TYPE_TOOL and TYPE_COLOR. The label
                // flips between "返回" and "颜色" in step with it.
                if (currentIndex==DesignHelper.TYPE_THREE){
                    binding.sda.text = "返回"
                    toolsAdapter!!.type = DesignToolsAdapter.TYPE_TOOL
                    currentIndex = DesignHelper.TYPE_FOUR
                }else{
                    binding.sda.text = "颜色"
                    toolsAdapter!!.type = DesignToolsAdapter.TYPE_COLOR
                    currentIndex = DesignHelper.TYPE_THREE
                }
                updateElementAdapter()
            }
        }
    }

}
