/*
 * Every public method, whatever its name, hands a URL or drawable resource id to one private
 * helper, which loads it into the view with Glide. The String and int overloads differ only in the
 * model type Glide receives. A null view is ignored, so callers may pass a view their current
 * layout lacks.
 */
package cn.belreren.base.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture (a URL or a drawable resource) into an ImageView with Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    private static void into(ImageView view, Object model) {
        if (view != null) {
            // Glide.with(view) ties the request to the lifecycle of the view's fragment or
            // activity. into(view) replaces any earlier request on the same view, so a recycled
            // list row shows only its latest image.
            Glide.with(view).load(model).into(view);
        }
    }

    public static void load(ImageView view, String url) {
        into(view, url);
    }

    public static void loadImage(ImageView view, String url) {
        into(view, url);
    }

    public static void display(ImageView view, String url) {
        into(view, url);
    }

    public static void displayImage(ImageView view, String url) {
        into(view, url);
    }

    public static void displayIcon(ImageView view, String url) {
        into(view, url);
    }

    public static void loadProductImage(ImageView view, String url) {
        into(view, url);
    }

    public static void loadActIcon(ImageView view, String url) {
        into(view, url);
    }

    public static void loadCompanyLogo(ImageView view, String url) {
        into(view, url);
    }

    public static void loadUserIcon(ImageView view, String url) {
        into(view, url);
    }

    public static void loadAvatar(ImageView view, String url) {
        into(view, url);
    }

    public static void loadSkuImage(ImageView view, String url) {
        into(view, url);
    }

    public static void loadThumbnail(ImageView view, String url) {
        into(view, url);
    }

    public static void loadPic(ImageView view, String url) {
        into(view, url);
    }

    public static void loadImages(ImageView view, String url) {
        into(view, url);
    }

    public static void showProductImg(ImageView view, String url) {
        into(view, url);
    }

    public static void loadLogo(ImageView view, String url) {
        into(view, url);
    }

    public static void d(ImageView view, String url) {
        into(view, url);
    }

    public static void load(ImageView view, int resId) {
        // An int argument selects this overload, so a resource id is loaded as a drawable rather
        // than read as a URL string.
        into(view, resId);
    }

    public static void loadImage(ImageView view, int resId) {
        into(view, resId);
    }

    public static void display(ImageView view, int resId) {
        into(view, resId);
    }

    public static void displayImage(ImageView view, int resId) {
        into(view, resId);
    }

    public static void loadResource(ImageView view, int resId) {
        into(view, resId);
    }

    public static void loadGif(ImageView view, int resId) {
        into(view, resId);
    }
}
