/*
 * Finds the list by id in the fragment's view; requireView() throws IllegalStateException when the
 * fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_product_same_lm

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.belreren.cm.R

val Fragment.rv_same_brand: RecyclerView get() = requireView().findViewById(R.id.rv_same_brand)
