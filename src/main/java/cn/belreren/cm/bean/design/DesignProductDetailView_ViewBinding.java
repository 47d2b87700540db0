/*
 * Binds six views of a DesignProductDetailView and routes their clicks to it. The constructor
 * finds each required view by id under source, casts it to its field's type, stores it in the
 * target, and attaches a DebouncingOnClickListener that calls target.onViewClicked. It also keeps
 * its own reference to each clicked view so unbind can detach the listeners. unbind clears the
 * target fields, the listeners and those references; a second call throws IllegalStateException,
 * so it must run at most once, after construction.
 */
package cn.belreren.cm.bean.design;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belreren.cm.R;
import cn.belreren.cm.view.design.DesignProductParamsView;

public final class DesignProductDetailView_ViewBinding
    implements Unbinder {
  public DesignProductDetailView_ViewBinding(DesignProductDetailView view) {
    // The target is also used as the lookup root, so every id must exist within the target's own
    // view hierarchy.
    this(view, view);
  }

  public void unbind() {
    DesignProductDetailView target = this.target;
    // A null target means unbind has already run.
    if (target != null) {
      // Clearing target first makes any later call take the exception branch.
      this.target = null;
      target.designProductDetailPic = null;
      target.designProductDetailQrCode = null;
      target.designProductDetailParams = null;
      target.designProductDetailLogo = null;
      target.designProductDetailClip = null;
      target.designProductParams = null;
      // The listeners are removed because each anonymous listener captures the target; the saved
      // references are needed here because the target's fields were cleared above.
      View view = this.picView;
      view.setOnClickListener(null);
      this.picView = null;
      view = this.qrCodeView;
      view.setOnClickListener(null);
      this.qrCodeView = null;
      view = this.paramsView;
      view.setOnClickListener(null);
      this.paramsView = null;
      view = this.logoView;
      view.setOnClickListener(null);
      this.logoView = null;
      view = this.clipView;
      view.setOnClickListener(null);
      this.clipView = null;
      view = this.productParamsView;
      view.setOnClickListener(null);
      this.productParamsView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }

  public DesignProductDetailView_ViewBinding(final DesignProductDetailView target,
                                             View source) {
    super();
    this.target = target;
    // findRequiredView fails, with this description naming the field and method, if the id is
    // missing from source.
    View clickView = Utils.findRequiredView(source, R.id.iv_design_product_detail_pic,
            "field \'designProductDetailPic\' and method \'onViewClicked\'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.designProductDetailPic = Utils.castView(clickView, R.id.iv_design_product_detail_pic,
        "field \'designProductDetailPic\'", ImageView.class);
    this.picView = clickView;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one target method can tell the six views apart by
        // their ids.
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for each remaining view: find it, cast it to its field type, store
    // it, and attach a listener.
    clickView = Utils.findRequiredView(source, R.id.tv_design_product_detail_qrcode,
            "field \'designProductDetailQrCode\' and method \'onViewClicked\'");
    target.designProductDetailQrCode = Utils.castView(clickView, R.id.tv_design_product_detail_qrcode,
        "field \'designProductDetailQrCode\'", TextView.class);
    this.qrCodeView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.tv_design_product_detail_params,
            "field \'designProductDetailParams\' and method \'onViewClicked\'");
    target.designProductDetailParams = Utils.castView(clickView, R.id.tv_design_product_detail_params,
        "field \'designProductDetailParams\'", TextView.class);
    this.paramsView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.tv_design_product_detail_logo,
            "field \'designProductDetailLogo\' and method \'onViewClicked\'");
    target.designProductDetailLogo = Utils.castView(clickView, R.id.tv_design_product_detail_logo,
        "field \'designProductDetailLogo\'", TextView.class);
    this.logoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.tv_design_product_detail_clip,
            "field \'designProductDetailClip\' and method \'onViewClicked\'");
    target.designProductDetailClip = Utils.castView(clickView, R.id.tv_design_product_detail_clip,
        "field \'designProductDetailClip\'", TextView.class);
    this.clipView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom params view is also clickable and shares the same onViewClicked handler.
    clickView = Utils.findRequiredView(source, R.id.dv_product_params,
            "field \'designProductParams\' and method \'onViewClicked\'");
    target.designProductParams = Utils.castView(clickView, R.id.dv_product_params,
        "field \'designProductParams\'", DesignProductParamsView.class);
    this.productParamsView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Becomes null after unbind; this is what marks the binding as cleared.
   */
  private DesignProductDetailView target;
  /**
   * These are kept apart from the target's fields because unbind nulls those fields before it
   * detaches the listeners.
   */
  private View picView;
  private View qrCodeView;
  private View paramsView;
  private View logoView;
  private View clipView;
  private View productParamsView;
}
