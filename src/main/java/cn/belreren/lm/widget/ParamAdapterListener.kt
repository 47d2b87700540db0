package cn.belreren.lm.widget

import android.text.TextUtils
import cn.belreren.base.image.ImageLoader

/**
 * Called by SpuAdapter when a spec value is picked: finds the product of the picked values and
 * shows its name and picture. No match leaves cartSkuId empty.
 */
class ParamAdapterListener(private val dialog: ProductSkuDialog) : ProductSkuDialog.ParamChangeListener {
    override fun onParamChanged() {
        val vids: MutableSet<String> = LinkedHashSet()
        for (spu in dialog.getSpuList()) {
            for (item in spu.data) {
                if (item.isSelect) {
                    vids.add(item.vid)
                }
            }
        }
        dialog.setCartSkuId(dialog.findMatchingProductId(vids))
        if (!TextUtils.isEmpty(dialog.getCartSkuId())) {
            dialog.productNameView.text = dialog.getProductName()
            ImageLoader.loadImage(dialog.productPicView, dialog.productPicUrls)
        }
    }
}
