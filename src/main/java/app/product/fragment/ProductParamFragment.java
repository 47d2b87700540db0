/*
 * Shows a product's parameters in a vertical RecyclerView. The "detail" argument holds either a
 * ProductDetail or a SelfProductDetail, and onViewCreated takes the parameter list from whichever
 * one it finds. The inflated root is reused across view creations. Child views found by id are
 * cached until onDestroyView clears the cache.
 */
package app.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductParamsAdapter;
import app.base2.ViewIds;
import app.ui.fragment.BaseFragment;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.ProductDetail;
import cn.belreren.cm.bean.product.PropertiesItem;
import cn.belreren.cm.bean.product.SelfProductDetail;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

/**
 * 产品参数详情
 */
public final class ProductParamFragment extends BaseFragment {
    /**
     * 接收TAG
     */
    private final String tag = "ProductParamFragment";
    /**
     * 商品对象
     */
    private ProductDetail productDetail;
    /**
     * 商品参数列表
     */
    private List<PropertiesItem> paramsList;
    /**
     * 自营产品对象
     */
    private SelfProductDetail sProductDetail;
    /**
     * 列表管理器
     */
    private LinearLayoutManager paramManager;
    /**
     * 适配器
     */
    private ProductParamsAdapter adapter;

    /**
     * 设置RecyclerView
     */
    private final void setupRecyclerView() {
        // Builds a new layout manager and adapter on every call, from paramsList as it stands.
        // Callers must assign paramsList first.
        paramManager = new LinearLayoutManager(mContext);
        adapter = new ProductParamsAdapter(mContext, paramsList);
        ((RecyclerView) getCachedView(ViewIds.rv_params)).setLayoutManager(paramManager);
        ((RecyclerView) getCachedView(ViewIds.rv_params)).setAdapter(adapter);
    }

    /**
     * 缓存
     */
    private View cachedView;

    /**
     * 获取TAG
     **/
    public final String getFragmentTag() {
        return tag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout. Later calls return the same root view, so the
        // layout is never inflated twice.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_product_param, container, false);
        }
        return cachedView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments and a missing "detail" entry both give null, which returns early. An
        // argument of any other type also leaves the list unbuilt.
        final Object o = getArguments() != null ? getArguments().getSerializable("detail") : null;
        if (o == null) {
            return;
        } else if (o instanceof ProductDetail) {
            productDetail = (ProductDetail) o;
            if (productDetail != null) {
                // For a ProductDetail, the parameters come from the properties inside its goods
                // JSON.
                paramsList = productDetail.getGoodsJson().getProperties();
                setupRecyclerView();
            }
        } else if (o instanceof SelfProductDetail) {
            sProductDetail = (SelfProductDetail)o;
            if (sProductDetail != null) {
                // For a SelfProductDetail, the parameters come from its subject.
                paramsList = sProductDetail.getSubject().getParameter();
                setupRecyclerView();
            }
        }
    }

    /**
     * 按id缓存已查找到的子View
     */
    private HashMap viewCache;
    /**
     * Finds a child view by id once and returns it from the map after that. If the fragment has no
     * view yet, it returns null without caching anything.
     */
    public View  getCachedView(@IdRes int id){
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The id is boxed as an Integer key. A stored null reads the same as a miss, so an id that
        // is not found is searched again on the next call.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
    public  void clearViewCache(){
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so the next view's lookups search the
        // new hierarchy.
        clearViewCache();
    }
}
