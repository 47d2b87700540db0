/*
 * Renders a bubble layout into a bitmap. The constructor inflates text_bubble, whose first child
 * is a RotationLayout holding a TextView with id text. renderText sets that text and calls render,
 * which measures and lays out the bubble at its natural size and draws it into a transparent
 * ARGB_8888 bitmap, turned by mRotation quarter turns. setContentView swaps the bubble's content
 * and looks up the text view again. setStyle and setTextStyle restyle the text, and setBackground
 * sets the frame and copies the frame's padding.
 */
package cn.belreren.cm.baidu.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belreren.cm.R;

public class BubbleGenerator {
    private final Context mContext;
    private ViewGroup mBubble;
    private TextView mTextView;
    private RotationLayout mRl;
    private View mContentView;

    private float mAnchorU = 0.5F;
    private float mAnchorV = 1.0F;
    /**
     * The number of clockwise quarter turns used by render. 0 draws the bubble upright, and any
     * value other than 0, 1 or 2 takes the 270-degree branch.
     */
    private int mRotation;


    public BubbleGenerator(Context paramContext) {
        this.mContext = paramContext;
        // The view is inflated with no parent, so nothing lays it out automatically; render
        // measures and lays it out by hand on each call.
        this.mBubble = ((ViewGroup) LayoutInflater.from(this.mContext).inflate(R.layout.text_bubble, null));
        this.mRl = ((RotationLayout) this.mBubble.getChildAt(0));
        this.mTextView = ((TextView) this.mRl.findViewById(R.id.text));
        this.mContentView = this.mTextView;
        // Style 1 resolves to the dark text appearance.
        setStyle(1);
    }

    public Bitmap renderText(String paramString) {
        // After setContentView with a view that has no TextView with id text, mTextView is null;
        // the string is then ignored and the current content is rendered as it is.
        if (this.mTextView != null) {
            this.mTextView.setText(paramString);
        }
        return render();
    }

    public void setTextStyle(int paramInt) {
        applyTextAppearance(mContext, paramInt);
    }

    public Bitmap render() {
        // Mode 0 is UNSPECIFIED, so the bubble measures to its natural content size with no limit.
        int i = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.mBubble.measure(i, i);
        int j = this.mBubble.getMeasuredWidth();
        int k = this.mBubble.getMeasuredHeight();
        this.mBubble.layout(0, 0, j, k);
        // Quarter-turn rotations swap the bitmap's width and height
        if (this.mRotation == 1 || this.mRotation == 3) {
            k = this.mBubble.getMeasuredWidth();
            j = this.mBubble.getMeasuredHeight();
        }
        // Example: a bubble measured at 120x40 with mRotation 1 gives a 40x120 bitmap.
        Bitmap localBitmap = Bitmap.createBitmap(j, k, Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent, so pixels outside the bubble stay clear.
        localBitmap.eraseColor(0);
        Canvas localCanvas = new Canvas(localBitmap);
        switch (this.mRotation) {
            case 0:
                break;
            case 1:
                // A 90-degree turn maps (x, y) to (-y, x); shifting right by the bitmap width j
                // then maps it to (j - y, x), which stays inside the bitmap.
                localCanvas.translate(j, 0.0F);
                localCanvas.rotate(90.0F);
                break;
            case 2:
                // The bitmap keeps the bubble's size, so the bubble is turned about the centre of
                // that size.
                localCanvas.rotate(180.0F, (float) (j / 2), (float) (k / 2));
                break;
            default:
                // A 270-degree turn maps (x, y) to (y, -x); shifting down by the bitmap height k
                // brings it to (y, k - x).
                localCanvas.translate(0.0F, k);
                localCanvas.rotate(270.0F);
                break;
        }
        this.mBubble.draw(localCanvas);
        return localBitmap;
    }

    /**
     * Replaces all children of the RotationLayout, so the earlier content, including the default
     * text view, is no longer drawn. If the new hierarchy has no TextView with id text, mTextView
     * becomes null, and renderText and the style setters then leave the view unchanged.
     */
    public void setContentView(View paramView) {
        this.mRl.removeAllViews();
        this.mRl.addView(paramView);
        this.mContentView = paramView;
        paramView = this.mRl.findViewById(R.id.text);
        TextView localTextView = null;
        if ((paramView instanceof TextView)) {
            localTextView = (TextView) paramView;
        }
        this.mTextView = localTextView;
    }

    public void applyTextAppearance(Context paramContext, int paramInt) {
        if (this.mTextView != null) {
            this.mTextView.setTextAppearance(paramContext, paramInt);
        }
    }

    /**
     * Style codes 3 to 7 map to the light text appearance and all other codes to the dark one; for
     * example, 4 gives Light and 1 gives Dark.
     */
    private static int resolveStyleRes(int paramInt) {
        int i;
        if ((paramInt == 3) || (paramInt == 4) || (paramInt == 5) || (paramInt == 6) || (paramInt == 7)) {
            i = R.style.Bubble_TextAppearance_Light;
        } else {
            i = R.style.Bubble_TextAppearance_Dark;
        }
        return i;
    }

    public void setStyle(int paramInt) {
        applyTextAppearance(this.mContext, resolveStyleRes(paramInt));
    }

    /**
     * Copying the drawable's padding keeps the content inside the drawn frame. A null background
     * resets the padding to zero so that no earlier padding is left behind.
     */
    public void setBackground(Drawable paramDrawable) {
        this.mBubble.setBackgroundDrawable(paramDrawable);
        if (paramDrawable != null) {
            Rect localRect = new Rect();
            paramDrawable.getPadding(localRect);
            this.mBubble.setPadding(localRect.left, localRect.top, localRect.right, localRect.bottom);
            return;
        }
        this.mBubble.setPadding(0, 0, 0, 0);
    }
}
