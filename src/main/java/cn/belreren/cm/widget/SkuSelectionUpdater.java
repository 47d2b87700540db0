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

import kotlin.h.s;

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
        // LinkedHashSet keeps the selected vids in the order of the spec groups and items, and a
        // vid selected twice is kept once.
        Set<String> vids = new LinkedHashSet();
        for (Spu spu : panel.getSpuList()) {
            for (SpuItem item : spu.getData()) {
                if (item.isSelect()) {
                    vids.add(item.getVid());
                }
            }
        }

        // An empty product id means no product matches the selection. Add-to-cart and both
        // quantity buttons are then disabled and the button turns gray.
        panel.setProductId(AddCartDialog.matchProductId(panel, vids));
        if (TextUtils.isEmpty(panel.getProductId())) {
            AddCartDialog.getTvAddCart(panel).setEnabled(false);
            AddCartDialog.getIvAdd(panel).setEnabled(false);
            AddCartDialog.getIvReduce(panel).setEnabled(false);
            AddCartDialog.getTvAddCart(panel).setBackgroundResource(R.drawable.btn_fill_gray);
        } else {
            AddCartDialog.getTvAddCart(panel).setEnabled(true);
            AddCartDialog.getIvAdd(panel).setEnabled(true);
            AddCartDialog.getIvReduce(panel).setEnabled(true);
            AddCartDialog.getTvProductName(panel).setText(panel.getProductName());
            ImageLoader.load(AddCartDialog.getIvProductPic(panel), AddCartDialog.getPicKey(panel));
            // A null act status leaves the activity price icon as it was. The icon is hidden in
            // one branch and loaded through Glide in the other, and a status matching neither
            // leaves it unchanged.
            if (panel.getActStatus() != null){
                if(s.a(panel.getActStatus(), "0", false, 2, null)){
                    AddCartDialog.getActPriceIm(panel).setVisibility(View.GONE);
                }
                if(s.a(panel.getActStatus(), "1", false, 2, null) || s.a(panel.getActStatus(), "2", false, 2, null)){
                    Glide.with(panel.getContext())
                                    .load(panel.getActIconImg())
                                    .into(AddCartDialog.getActPriceIm(panel));
                }
            }
            AddCartDialog.getTvAddCart(panel).setBackgroundResource(R.drawable.btn_fill_red);
        }
    }
}
