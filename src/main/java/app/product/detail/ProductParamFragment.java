/*
 * Shows a product's parameter rows in a vertical list. The rows come from the "detail" argument,
 * which may be either of two product detail types. The layout is inflated once and reused across
 * view recreation, and view lookups go through an id-keyed cache that is emptied when the view is
 * destroyed. onViewCreated picks the row list, then initRecyclerView attaches a
 * LinearLayoutManager and a PropertyAdapter to rv_params.
 */
package app.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CartResIds;
import app.resources.LayoutIds;
import app.shop.adapter.PropertyAdapter;
import app.ui.fragment.BaseFragment;

import cn.belreren.lm.bean.product.ProductDetail;
import cn.belreren.lm.bean.product.Properties;
import cn.belreren.lm.bean.product.PropertiesItem;
import cn.belreren.lm.bean.product.SelfProductDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProductParamFragment extends BaseFragment {
    /**
     * Returned by getLogTag.
     */
    private final String tag = "ProductParamFragment";
    /**
     * Lazily created map from view id to the view found under getView(). It is filled by
     * getCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache = null;

    public final String getLogTag() {
        return tag;
    }

    /**
     * Inflated once and kept, so onCreateView returns the same tree whenever the view is
     * recreated.
     */
    private View rootView;

    private ProductDetail productDetail;
    private SelfProductDetail sProductDetail;

    /**
     * Rows given to the adapter. onViewCreated replaces them with the list from the passed detail;
     * this is null for a SelfProductDetail without a subject.
     */
    private List<PropertiesItem> params = new ArrayList<PropertiesItem>();
    private PropertyAdapter paramAdapter;
    private LinearLayoutManager paramManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = this.rootView;
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutIds.fragment_product_param_lm, container, false);
            root = this.rootView;
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        super.onViewCreated(view, args);

        Serializable serializable = null;
        // A missing argument, or one of any other type, leaves the list unbuilt.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("detail");
        }

        if (serializable != null) {
            if (serializable instanceof ProductDetail) {
                this.productDetail = (ProductDetail) serializable;
                Properties goodsJson = this.productDetail.getGoodsJson();
                params = goodsJson.getProperties();

                initRecyclerView();
            } else if (serializable instanceof SelfProductDetail) {
                this.sProductDetail = (SelfProductDetail) serializable;
                SelfProductDetail.Subject subject = this.sProductDetail.getSubject();
                List<PropertiesItem> parameter = subject != null ? subject.getParameter() : null;
                params = parameter;

                initRecyclerView();
            }

        }
    }

    /**
     * Must run after the view exists, because getCachedView looks up rv_params under getView() and
     * returns null before that.
     */
    private void initRecyclerView() {
        paramManager = new LinearLayoutManager(mContext);
        paramAdapter = new PropertyAdapter(mContext, params);

        RecyclerView recyclerView = (RecyclerView) getCachedView(CartResIds.rv_params);
        recyclerView.setLayoutManager(paramManager);
        recyclerView = (RecyclerView) getCachedView(CartResIds.rv_params);
        recyclerView.setAdapter(paramAdapter);
    }

    /**
     * Looks up a view by id once and reuses the result, and returns null when the fragment has no
     * view. A null from findViewById is stored but reads back as a miss, so it is looked up again
     * on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache makes later lookups go through findViewById again once the view is
        // attached anew.
        clearViewCache();
    }
}
