/*
 * Highlights one sort option in orange with an ascending arrow and dims another in black with a
 * descending arrow. It then asks the activity to sort by this listener's type.
 */
package cn.belreren.cm.activity.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belreren.cm.R;

    final class SortClickListener implements View.OnClickListener {

        final DesignProductActivity activity;
        final TextView orangeText;
        final ImageView orangeArrow;
        final TextView blackText;
        final ImageView blackArrow;
        /**
         * Only the values 5, 7 and 9 start a sort.
         */
        final int sortType;

        @Override
        public final void onClick(View view) {
            orangeText.setTextColor(activity.getResources().getColor(R.color.theme_orange));
            orangeArrow.setImageResource(R.drawable.orange_triangle_asc);
            blackText.setTextColor(activity.getResources().getColor(R.color.black_text));
            blackArrow.setImageResource(R.drawable.black_triangle_desc);
            int i = sortType;
            // Any other type still recolors both options but sorts nothing; for example, a type of
            // 6 only changes the look.
            if (i != 5) {
                if (i != 7) {
                    if (i == 9) {
                        activity.sortProducts(9);
                        return;
                    }
                    return;
                }
                activity.sortProducts(7);
                return;
            }
            activity.sortProducts(5);
        }

        SortClickListener(DesignProductActivity activity, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, int i) {
            this.activity = activity;
            this.orangeText = textView;
            this.orangeArrow = imageView;
            this.blackText = textView2;
            this.blackArrow = imageView2;
            this.sortType = i;
        }
    }
