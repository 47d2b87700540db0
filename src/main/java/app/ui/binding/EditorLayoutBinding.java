/*
 * Abstract data-binding holder that exposes each view of an editor layout as a public final field
 * for direct access. A subclass resolves the views and passes them to the constructor, which only
 * stores them, in the same order as the fields are declared. Many parameters share a type, so the
 * caller's argument order alone decides which view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditorLayoutBinding extends ViewDataBinding {
  /**
   * bodyLayout is one of several ConstraintLayout containers here; the others are bottom, empty,
   * filter, footer, header, toolbar and top.
   */
  public final ConstraintLayout bodyLayout;

  /**
   * The only RelativeLayout in this binding.
   */
  public final RelativeLayout searchLayout;

  public final ConstraintLayout bottomLayout;

  public final TextView countText;

  public final TextView hintText;

  public final ImageView actionImage;

  public final ConstraintLayout emptyLayout;

  public final TextView labelText;

  /**
   * Guidelines 1 to 27 run in numeric order, both here and in the constructor, so their arguments
   * must arrive in that order.
   */
  public final Guideline guideline1;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final Guideline guideline7;

  public final Guideline guideline8;

  public final Guideline guideline9;

  public final Guideline guideline10;

  public final Guideline guideline11;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final Guideline guideline14;

  public final Guideline guideline15;

  public final Guideline guideline16;

  public final Guideline guideline17;

  public final Guideline guideline18;

  public final Guideline guideline19;

  public final Guideline guideline20;

  public final Guideline guideline21;

  public final Guideline guideline22;

  public final Guideline guideline23;

  public final Guideline guideline24;

  public final Guideline guideline25;

  public final Guideline guideline26;

  public final Guideline guideline27;

  public final ImageView backImage;

  public final ConstraintLayout filterLayout;

  public final TextView nameText;

  /**
   * listView, itemList and secondListView are all RecyclerViews, so their arguments can be swapped
   * without a compile error.
   */
  public final RecyclerView listView;

  public final LinearLayout panelLayout;

  public final TextView priceText;

  public final ImageView clearImage;

  public final ConstraintLayout footerLayout;

  public final TextView statusText;

  /**
   * The only GridView here, unlike the RecyclerView lists.
   */
  public final GridView gridView;

  public final ConstraintLayout headerLayout;

  public final ImageView closeImage;

  public final ConstraintLayout toolbarLayout;

  public final TextView subtitleText;

  /**
   * The only editable text field in this binding.
   */
  public final EditText inputEdit;

  public final ImageView previewImage;

  public final RecyclerView itemList;

  public final RecyclerView secondListView;

  /**
   * dividerView and overlayView are typed as plain View, so any view class in the layout can fill
   * them without a cast error.
   */
  public final View dividerView;

  public final View overlayView;

  public final ImageView iconImage;

  public final ConstraintLayout topLayout;

  public final TextView titleText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; every other parameter maps one to one
   * onto the field with the same name.
   */
  protected EditorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyLayout, RelativeLayout searchLayout, ConstraintLayout bottomLayout,
      TextView countText, TextView hintText, ImageView actionImage, ConstraintLayout emptyLayout,
      TextView labelText, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, Guideline guideline9, Guideline guideline10, Guideline guideline11,
      Guideline guideline12, Guideline guideline13, Guideline guideline14, Guideline guideline15,
      Guideline guideline16, Guideline guideline17, Guideline guideline18, Guideline guideline19,
      Guideline guideline20, Guideline guideline21, Guideline guideline22, Guideline guideline23,
      Guideline guideline24, Guideline guideline25, Guideline guideline26, Guideline guideline27,
      ImageView backImage, ConstraintLayout filterLayout, TextView nameText, RecyclerView listView,
      LinearLayout panelLayout, TextView priceText, ImageView clearImage,
      ConstraintLayout footerLayout, TextView statusText, GridView gridView,
      ConstraintLayout headerLayout, ImageView closeImage, ConstraintLayout toolbarLayout,
      TextView subtitleText, EditText inputEdit, ImageView previewImage, RecyclerView itemList,
      RecyclerView secondListView, View dividerView, View overlayView, ImageView iconImage,
      ConstraintLayout topLayout, TextView titleText) {
    // The base class records the binding component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given, with no null check.
    this.bodyLayout = bodyLayout;
    this.searchLayout = searchLayout;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.hintText = hintText;
    this.actionImage = actionImage;
    this.emptyLayout = emptyLayout;
    this.labelText = labelText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.backImage = backImage;
    this.filterLayout = filterLayout;
    this.nameText = nameText;
    this.listView = listView;
    this.panelLayout = panelLayout;
    this.priceText = priceText;
    this.clearImage = clearImage;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.gridView = gridView;
    this.headerLayout = headerLayout;
    this.closeImage = closeImage;
    this.toolbarLayout = toolbarLayout;
    this.subtitleText = subtitleText;
    this.inputEdit = inputEdit;
    this.previewImage = previewImage;
    this.itemList = itemList;
    this.secondListView = secondListView;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.titleText = titleText;
  }
}
