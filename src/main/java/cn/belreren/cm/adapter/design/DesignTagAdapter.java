/*
 * Binds each ClassifyBean into an item_design_tag row by putting its name into the tag_tv view and
 * giving that view a TextColorClickListener built from this adapter and the row's holder. The
 * tagText field is read and written from outside only through the static getTagText and setTagText
 * accessors, which take the adapter instance as their first argument.
 */
package cn.belreren.cm.adapter.design;

import android.widget.TextView;

import cn.belreren.cm.R;
import cn.belreren.cm.bean.design.ClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DesignTagAdapter
       extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
  private TextView tagText;

  @Override
  protected void convert(BaseViewHolder holder, ClassifyBean item) {
    // A null holder or null item throws NullPointerException instead of leaving the row blank.
    if (holder != null) {
      if (item != null) {
        holder.setText(R.id.tag_tv, item.getName());
        TextView tagView = (TextView) holder.getView(R.id.tag_tv);
        tagView.setOnClickListener(new TextColorClickListener(this, holder));
      } else {
        throw new NullPointerException();
      }
    } else {
      throw new NullPointerException();
    }
  }

  public void setGridSpan(int span) {
    throw new NullPointerException();
  }

  public DesignTagAdapter(List<? extends ClassifyBean> data) {
    // The unchecked cast lets callers pass a list of any ClassifyBean subtype to the superclass.
    super(R.layout.item_design_tag, (List<ClassifyBean>) data);
  }

  /**
   * The static form takes the adapter as a parameter, so the field can be reached without an
   * instance call.
   */
  public static final TextView getTagText(DesignTagAdapter $this) {
    return $this.tagText;
  }

  public static final void setTagText(DesignTagAdapter $this, TextView v) {
    $this.tagText = v;
  }
}
