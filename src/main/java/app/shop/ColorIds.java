package app.shop;

import cn.belreren.cm.R;

/** The colours of the union-store (lm) shop lists, by name. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int colorMainTxt = R.color.colorMainTxt;
    public static final int colorPrice = R.color.colorPrice;
}
