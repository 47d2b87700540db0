/*
 * Loads images into ImageViews through Glide, appending server-side processing queries such as
 * "?x-oss-process=image/resize,w_256,h_256/format,jpg" to ask the image host for a resized or
 * re-encoded copy. Every request applies the shared placeholderOptions, which are built once in
 * the static initializer. Most methods first check the given Activity and drop the request once it
 * is destroyed. Where the url is null, they mostly load the empty string rather than skipping the
 * call. Optional cache suffixes are appended after the query to give the same image a distinct
 * request.
 */
package app.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.belreren.cm.R;
import cn.belreren.cm.sys.AppGlobals;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Disk-caches the decoded resource without animation; unlike the other two it sets neither a
     * placeholder nor an override size.
     */
    private static final RequestOptions cacheOptions;
    /**
     * Shows icon_default while loading; override with Integer.MIN_VALUE, Glide's SIZE_ORIGINAL
     * value, loads the source at its own size instead of the view's.
     */
    private static final RequestOptions placeholderOptions;
    /**
     * Built with exactly the same chain as placeholderOptions.
     */
    private static final RequestOptions smallPlaceholderOptions;

    static {
        RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       …skCacheStrategy.RESOURCE)");
        cacheOptions = options;
        options = new RequestOptions().dontAnimate().placeholder(R.drawable.icon_default).override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (options == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       …CacheStrategy.RESOURCE)!!");
        placeholderOptions = options;
        options = new RequestOptions().dontAnimate().placeholder(R.drawable.icon_default).override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       …skCacheStrategy.RESOURCE)");
        smallPlaceholderOptions = options;
    }

    private ImageLoader() {
    }

    public final void loadThumbnail(String url, ImageView imageView, Activity activity) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Glide rejects requests tied to a destroyed Activity's context, so the load is dropped
        // instead.
        if (!activity.isDestroyed()) {
            Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_256,h_256/format,jpg").apply(placeholderOptions).into(imageView);
        }

    }

    /**
     * Same as loadThumbnail at 128x128, but a null url is allowed and loads the empty string.
     */
    public final void loadSmallImage(String url, ImageView imageView, Activity activity) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!activity.isDestroyed()) {
            if (url != null) {
                Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_128,h_128/format,jpg").apply(placeholderOptions).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load("").apply(placeholderOptions).into(imageView);
            }
        }
    }

    /**
     * Loads the url unchanged, with no processing query.
     */
    public final void loadImage(String url, ImageView imageView, Activity activity) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!activity.isDestroyed()) {
            if (url != null) {
                Glide.with(imageView.getContext()).load(url).apply(placeholderOptions).into(imageView);
            } else {
                Glide.with(imageView.getContext()).load("").apply(placeholderOptions).into(imageView);
            }
        }
    }

    public final void loadWebpImage(String url, ImageView imageView, Activity activity) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (url != null && StringsKt.contains(url, "http", false)) {
            url = url + "?x-oss-process=image/format,webp";
        }

        if (!activity.isDestroyed()) {
            Glide.with(imageView.getContext()).load(url).apply(placeholderOptions).into(imageView);
        }
    }

    /**
     * activity may be null; then there is no destroyed check and the request runs inside a try
     * that discards any exception.
     */
    public final void loadThumbnailWithSuffix(String url, ImageView imageView, Activity activity, String cacheSuffix) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");

        if (activity != null) {
            if (!activity.isDestroyed()) {
                if (url != null) {
                    // A non-blank cacheSuffix goes after the query, so "u" with "&v=2" loads
                    // "u?x-oss-process=image/resize,w_256,h_256/format,jpg&v=2", a distinct
                    // request for the same image.
                    if (StringUtils.INSTANCE.isNotBlank(cacheSuffix)) {
                        Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_256,h_256/format,jpg" + cacheSuffix).apply(placeholderOptions).into(imageView);

                    } else {
                        Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_256,h_256/format,jpg").apply(placeholderOptions).into(imageView);
                    }
                } else {
                    Glide.with(imageView.getContext()).load("").apply(placeholderOptions).into(imageView);
                }
            }
        } else {
            try {
                if (url != null) {
                    if (StringUtils.INSTANCE.isNotBlank(cacheSuffix)) {
                        Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_256,h_256/format,jpg" + cacheSuffix).apply(placeholderOptions).into(imageView);
                    } else {
                        Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/resize,w_256,h_256/format,jpg").apply(placeholderOptions).into(imageView);
                    }
                } else {
                    // With no Activity, the empty load is bound to the application-wide context
                    // from AppGlobals instead of the view's context.
                    Glide.with(AppGlobals.instance.getContext()).load("").apply(placeholderOptions).into(imageView);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Asks for 1024x1024. The request is bound to mContext, while the destroyed check uses
     * activity.
     */
    public final void loadLargeImageWithSuffix(String url, ImageView imageView, Context mContext, Activity activity, String cacheSuffix) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!activity.isDestroyed()) {
            if (url != null) {
                if (StringUtils.INSTANCE.isNotBlank(cacheSuffix)) {
                    Glide.with(mContext).load(url + "?x-oss-process=image/resize,w_1024,h_1024/format,jpg" + cacheSuffix).apply(placeholderOptions).into(imageView);
                } else {
                    Glide.with(mContext).load(url + "?x-oss-process=image/resize,w_1024,h_1024/format,jpg").apply(placeholderOptions).into(imageView);
                }
            } else {
                Glide.with(mContext).load("").apply(placeholderOptions).into(imageView);
            }
        }

    }

    /**
     * Asks for 512x512, half the size used by loadLargeImageWithSuffix.
     */
    public final void loadLargeImage(String url, ImageView imageView, Context mContext, Activity activity) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        if (!activity.isDestroyed()) {
            if (url != null) {
                Glide.with(mContext).load(url + "?x-oss-process=image/resize,w_512,h_512/format,jpg").apply(placeholderOptions).into(imageView);
            } else {
                Glide.with(mContext).load("").apply(placeholderOptions).into(imageView);
            }
        }

    }

    /**
     * Has no Activity check. A null or empty url hides the view with GONE, and any other string,
     * even whitespace, shows the view and requests a JPEG copy.
     */
    public final void loadImageOrHide(String url, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        boolean flag = (url == null || url.length() == 0);
        if (flag) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(url + "?x-oss-process=image/format,jpg").apply(placeholderOptions).into(imageView);
        }
    }
}
