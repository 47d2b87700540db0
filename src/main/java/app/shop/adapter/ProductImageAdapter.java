/*
 * Serves product images as pages of a ViewPager. Each page is a fresh ImageView created in
 * instantiateItem, added to the container and returned as the page key. That is why
 * isViewFromObject compares the view with the key directly, and why destroyItem removes that same
 * view.
 */
package app.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.belreren.base.image.ImageLoader;
import cn.belreren.lm.bean.product.ProductImgItem;

import java.util.List;

public final class ProductImageAdapter extends PagerAdapter {

    private final List<ProductImgItem> images;
    private final Context context;
    // Appended to each image URL
    private String suffix;

    public ProductImageAdapter(Context mContext, List<ProductImgItem> list) {
        super();

        this.context = mContext;
        this.images = list;
        this.suffix = "";
    }

    public final void setSuffix(String str) {
        this.suffix = str;
    }

    @Override
    public boolean isViewFromObject(View p0, Object p1) {
        return p0.equals(p1);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductImgItem productImgItem = this.images.get(position);
        ImageView imageView = new ImageView(this.context);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.WHITE);
        // The suffix is appended unconditionally, so with the default empty string the path is
        // used unchanged. The suffix is read here, so setSuffix only affects pages instantiated
        // after the call.
        ImageLoader.loadImage(imageView, productImgItem.getPath() + this.suffix);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
