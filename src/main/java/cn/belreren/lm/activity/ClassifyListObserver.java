/*
 * On a 200 response, builds a ClassifyThirdAdapter from the returned categories and stores it on
 * SelfClassifyActivity. It then attaches the adapter to rv_classify along with the activity's grid
 * layout manager. Item clicks go to a ClassifyItemClickListener that receives this observer. Other
 * codes leave the list untouched.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;
import app.shop.adapter.ClassifyThirdAdapter;
import app.request.RequestSubscriber;
import app.ui.adapter.HeaderFooterAdapter;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Classify;

import java.util.List;

public final class ClassifyListObserver extends RequestSubscriber<RespMsg<List<Classify>>> {
   final SelfClassifyActivity activity;

   ClassifyListObserver(SelfClassifyActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
      super(context, loadingDialog);
      this.activity = activity;
   }

   @Override
   public void onNext(RespMsg<List<Classify>> resp) {
      super.onNext(resp);
      if (resp.getCode() == 200) {
         SelfClassifyActivity activity = this.activity;
         BaseActivity context = activity;
         List classifies = resp.getData();
         // The adapter is stored on the activity first, because the following lines read it back
         // through getClassifyAdapter rather than through a local variable.
         activity.setClassifyAdapter(new ClassifyThirdAdapter(context, classifies));
         RecyclerView recyclerView = (RecyclerView)this.activity.findView(CartResIds.rv_classify);
         // The grid layout manager is set before the adapter is attached.
         recyclerView.setLayoutManager(this.activity.getGridManager());
         recyclerView = (RecyclerView)this.activity.findView(CartResIds.rv_classify);
         recyclerView.setAdapter(this.activity.getClassifyAdapter());
         HeaderFooterAdapter adapter = this.activity.getClassifyAdapter();
         // Each 200 response builds a fresh adapter, so the click listener has to be set again on
         // it here.
         adapter.setOnItemClickListener(new ClassifyItemClickListener(this));
      }

   }
}
