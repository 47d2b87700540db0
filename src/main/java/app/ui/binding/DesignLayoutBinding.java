/*
 * Abstract data-binding holder that exposes each view of the design screen layout as a public
 * final field, so callers reach views without lookups. The subclass resolves the views from the
 * inflated layout and passes them in, and the constructor only stores them. The constructor's
 * parameter order must match the subclass's argument order exactly: many parameters share a type,
 * so a swap still compiles but binds the wrong view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DesignLayoutBinding extends ViewDataBinding {
  public final ImageView addShoppingCartIv;

  /**
   * Root of the layout; the subclass fills it from slot 0 of its bindings array rather than from
   * an id.
   */
  public final ConstraintLayout clDesignMain;

  /**
   * Guidelines gl1 to gl12 are declared in name order, so gl10 to gl12 come before gl2, and the
   * constructor takes them in that same order.
   */
  public final Guideline gl1;

  public final Guideline gl10;

  public final Guideline gl11;

  public final Guideline gl12;

  public final Guideline gl2;

  public final Guideline gl3;

  public final Guideline gl4;

  public final Guideline gl5;

  public final Guideline gl6;

  public final Guideline gl7;

  public final Guideline gl8;

  public final Guideline gl9;

  public final Guideline glDownHorGl1;

  public final Guideline glDownVerGl1;

  public final Guideline glDownVerGl2;

  /**
   * These ImageViews are sorted by name, not by their position in the layout; the subclass picks
   * each one from its own slot.
   */
  public final ImageView ivDesignBack;

  public final ImageView ivDesignBgCopy;

  public final ImageView ivDesignElementAdd;

  public final ImageView ivDesignGone;

  public final ImageView ivDesignList;

  public final ImageView ivDesignPickColorAction;

  public final ImageView ivDesignReset;

  public final ImageView ivDesignSave;

  public final ImageView ivDesignVisible;

  public final ImageView ivFullScreen;

  public final ImageView ivShoppingCart;

  public final ImageView ivShrinkScreen;

  public final ImageView ivTransmitScene;

  /**
   * The left and right guidelines are separate views from gl1 to gl12 and from the gl-down ones,
   * each with its own id.
   */
  public final Guideline leftHorGl1;

  public final Guideline leftHorGl2;

  public final Guideline leftVerGl1;

  public final Guideline leftVerGl2;

  public final LinearLayout llAllElement;

  public final LinearLayout llDesignAddAction;

  public final ConstraintLayout llDesignAddActionTab;

  public final ConstraintLayout llDesignColorTab;

  /**
   * Despite the ll prefix, llDesignMain and llDesignMainCopy are FrameLayouts, and
   * llDesignAddActionTab and llDesignColorTab are ConstraintLayouts.
   */
  public final FrameLayout llDesignMain;

  public final FrameLayout llDesignMainCopy;

  public final LinearLayout llDesignProductAction;

  public final LinearLayout llRightContainImg;

  public final Guideline rightVerGl1;

  public final Guideline rightVerGl2;

  /**
   * The only list view here; its adapter and items are set by code that uses this binding.
   */
  public final RecyclerView rvDesignElement;

  /**
   * Bound to the view whose id is sda.
   */
  public final TextView sdaText;

  public final TextView shoppingNumTv;

  public final TextView tvDesignCopy;

  public final TextView tvDesignDel;

  public final TextView tvDesignElementDel;

  public final TextView tvDesignMirror;

  public final TextView tvDesignProductDetail;

  public final TextView tvDesignTabProduct;

  public final TextView tvDesignTabScene;

  public final TextView tvDesignTabTool;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected DesignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addShoppingCartIv, ConstraintLayout clDesignMain, Guideline gl1, Guideline gl10,
      Guideline gl11, Guideline gl12, Guideline gl2, Guideline gl3, Guideline gl4, Guideline gl5,
      Guideline gl6, Guideline gl7, Guideline gl8, Guideline gl9, Guideline glDownHorGl1,
      Guideline glDownVerGl1, Guideline glDownVerGl2, ImageView ivDesignBack,
      ImageView ivDesignBgCopy, ImageView ivDesignElementAdd, ImageView ivDesignGone,
      ImageView ivDesignList, ImageView ivDesignPickColorAction, ImageView ivDesignReset,
      ImageView ivDesignSave, ImageView ivDesignVisible, ImageView ivFullScreen,
      ImageView ivShoppingCart, ImageView ivShrinkScreen, ImageView ivTransmitScene,
      Guideline leftHorGl1, Guideline leftHorGl2, Guideline leftVerGl1, Guideline leftVerGl2,
      LinearLayout llAllElement, LinearLayout llDesignAddAction,
      ConstraintLayout llDesignAddActionTab, ConstraintLayout llDesignColorTab,
      FrameLayout llDesignMain, FrameLayout llDesignMainCopy, LinearLayout llDesignProductAction,
      LinearLayout llRightContainImg, Guideline rightVerGl1, Guideline rightVerGl2,
      RecyclerView rvDesignElement, TextView sdaText, TextView shoppingNumTv,
      TextView tvDesignCopy, TextView tvDesignDel, TextView tvDesignElementDel,
      TextView tvDesignMirror, TextView tvDesignProductDetail, TextView tvDesignTabProduct,
      TextView tvDesignTabScene, TextView tvDesignTabTool) {
    // The base class records the binding component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given, with no null check, so a view absent from the layout leaves
    // its field null.
    this.addShoppingCartIv = addShoppingCartIv;
    this.clDesignMain = clDesignMain;
    this.gl1 = gl1;
    this.gl10 = gl10;
    this.gl11 = gl11;
    this.gl12 = gl12;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.gl8 = gl8;
    this.gl9 = gl9;
    this.glDownHorGl1 = glDownHorGl1;
    this.glDownVerGl1 = glDownVerGl1;
    this.glDownVerGl2 = glDownVerGl2;
    this.ivDesignBack = ivDesignBack;
    this.ivDesignBgCopy = ivDesignBgCopy;
    this.ivDesignElementAdd = ivDesignElementAdd;
    this.ivDesignGone = ivDesignGone;
    this.ivDesignList = ivDesignList;
    this.ivDesignPickColorAction = ivDesignPickColorAction;
    this.ivDesignReset = ivDesignReset;
    this.ivDesignSave = ivDesignSave;
    this.ivDesignVisible = ivDesignVisible;
    this.ivFullScreen = ivFullScreen;
    this.ivShoppingCart = ivShoppingCart;
    this.ivShrinkScreen = ivShrinkScreen;
    this.ivTransmitScene = ivTransmitScene;
    this.leftHorGl1 = leftHorGl1;
    this.leftHorGl2 = leftHorGl2;
    this.leftVerGl1 = leftVerGl1;
    this.leftVerGl2 = leftVerGl2;
    this.llAllElement = llAllElement;
    this.llDesignAddAction = llDesignAddAction;
    this.llDesignAddActionTab = llDesignAddActionTab;
    this.llDesignColorTab = llDesignColorTab;
    this.llDesignMain = llDesignMain;
    this.llDesignMainCopy = llDesignMainCopy;
    this.llDesignProductAction = llDesignProductAction;
    this.llRightContainImg = llRightContainImg;
    this.rightVerGl1 = rightVerGl1;
    this.rightVerGl2 = rightVerGl2;
    this.rvDesignElement = rvDesignElement;
    this.sdaText = sdaText;
    this.shoppingNumTv = shoppingNumTv;
    this.tvDesignCopy = tvDesignCopy;
    this.tvDesignDel = tvDesignDel;
    this.tvDesignElementDel = tvDesignElementDel;
    this.tvDesignMirror = tvDesignMirror;
    this.tvDesignProductDetail = tvDesignProductDetail;
    this.tvDesignTabProduct = tvDesignTabProduct;
    this.tvDesignTabScene = tvDesignTabScene;
    this.tvDesignTabTool = tvDesignTabTool;
  }
}
