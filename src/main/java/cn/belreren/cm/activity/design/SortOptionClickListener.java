/*
 * Click handler for one sort option on the product screen. It paints the other option black with a
 * descending arrow and paints this option orange with an ascending arrow. It then stores the sort
 * code derived from sortType.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belreren.cm.R;

final class SortOptionClickListener implements View.OnClickListener {
    final DesignProductActivity activity;

    final TextView normalText;

    final ImageView normalArrow;

    final TextView selectedText;

    final ImageView selectedArrow;

    final int sortType;

    @Override
    public final void onClick(View it) {
        normalText.setTextColor(activity.getResources().getColor(R.color.black_text));
        normalArrow.setImageResource(R.drawable.black_triangle_desc);
        selectedText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
        selectedArrow.setImageResource(R.drawable.orange_triangle_asc);
        // sortType maps to the next code: 5 to 6, 7 to 8, and 9 to 10. Any other value only
        // recolors the views and leaves the activity's sort option unchanged.
        switch (sortType) {
            case 5: {
                activity.setSortOption(6);
                break;
            }
            case 7: {
                activity.setSortOption(8);
                break;
            }
            case 9: {
                activity.setSortOption(10);
                break;
            }
        }
    }

    SortOptionClickListener(DesignProductActivity activity, TextView normalText, ImageView normalArrow, TextView selectedText, ImageView selectedArrow, int sortType) {
        this.activity = activity;
        this.normalText = normalText;
        this.normalArrow = normalArrow;
        this.selectedText = selectedText;
        this.selectedArrow = selectedArrow;
        this.sortType = sortType;
    }
}
