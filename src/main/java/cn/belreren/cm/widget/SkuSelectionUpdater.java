/*
 * Reacts to a spec change in AddCartDialog. It gathers the vid of every selected SpuItem across
 * all Spu groups and asks the dialog to match that set to a product id. With no id it disables the
 * add-to-cart and quantity controls. With an id it enables them and refreshes the product name,
 * picture and activity price icon.
 */
package cn.belreren.cm.widget;

import android.text.TextUtils;
import android.view.View;

import cn.belreren.base.image.ImageLoader;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Spu;
import cn.belreren.cm.bean.product.SpuItem;

import com.bumptech.glide.Glide;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 规格选择更新器
 */
public final class SkuSelectionUpdater implements AddCartDialog.SpecChangeListener {
    final AddCartDialog panel;

    SkuSelectionUpdater(AddCartDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onSpecChanged() {
        // The LinkedHashSet drops duplicate vids and keeps them in group-then-item order.
        Set<String> vids = new LinkedHashSet();
        for (Spu spu : panel.getSpuList()) {
            for (SpuItem item : spu.getData()) {
                if (item.isSelect()) {
                    vids.add(item.getVid());
                }
            }
        }

        panel.setProductId(panel.matchProductId(vids));
        // TextUtils.isEmpty treats null and "" alike; either way the cart and quantity buttons are
        // disabled and the add button gets the gray background.
        if (TextUtils.isEmpty(panel.getProductId())) {
            panel.getTvAddCart().setEnabled(false);
            panel.getIvAdd().setEnabled(false);
            panel.getIvReduce().setEnabled(false);
            panel.getTvAddCart().setBackgroundResource(R.drawable.btn_fill_gray);
        } else {
            panel.getTvAddCart().setEnabled(true);
            panel.getIvAdd().setEnabled(true);
            panel.getIvReduce().setEnabled(true);
            panel.getTvProductName().setText(panel.getProductName());
            ImageLoader.load(panel.getIvProductPic(), panel.buildPicKey());
            // The activity icon is hidden for a status starting with "0" and shown with the loaded
            // image for "1" or "2". A null status or any other prefix leaves the icon's visibility
            // as it was.
            if (panel.getActStatus() != null){
                if(panel.getActStatus().startsWith("0")){
                    panel.getIvActPriceIcon().setVisibility(View.GONE);
                }
                if(panel.getActStatus().startsWith("1") || panel.getActStatus().startsWith("2")){
                    panel.getIvActPriceIcon().setVisibility(View.VISIBLE);
                    Glide.with(panel.getContext())
                                    .load(panel.getActIconImg())
                                    .into(panel.getIvActPriceIcon());
                }
            }
            panel.getTvAddCart().setBackgroundResource(R.drawable.btn_fill_red);
        }
    }
}
