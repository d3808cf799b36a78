/*
 * Binds a template card. setTemplate stores a template and marks it dirty, and executeBindings
 * passes the template's ratio to BindingAdapters.setRatio on the card view. The root in slot 0 and
 * the card view in slot 1 are found by tag and have their tags cleared. The image, availability
 * indicator, more button and lock image are found by id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.home.template.entity.Template;
import com.logo.maker.studio.R;

import adapters.BindingAdapters;

public final class TemplateCardBinding extends TemplateCardBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots begin at 2, since slot 0 is the root and slot 1 the card view, both found by tag.
    TemplateCardBinding.VIEW_IDS.put(R.id.imageView, 2);
    TemplateCardBinding.VIEW_IDS.put(R.id.availabilityIndicator, 3);
    TemplateCardBinding.VIEW_IDS.put(R.id.moreBtn, 4);
    TemplateCardBinding.VIEW_IDS.put(R.id.lockImageView, 5);
  }

  public TemplateCardBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // 6 is the highest slot, 5, plus one.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 6, null, VIEW_IDS));
  }

  private TemplateCardBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    super(
        pSBindingComponent,
        root,
        (AppCompatTextView) bindings[3],
        (CardView) bindings[1],
        (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[4]);
    // cardView is read back from the base field, which the super call has just filled from slot 1.
    this.cardView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setTemplate during the pass leaves bit 1
    // set for the next one.
    long pSDirtyFlags;
    synchronized (this) {
      pSDirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String oTemplateViewRatio = null;
    Template oTemplateViewTemplateAtCompConst = super.mTemplate;
    // Bit 1 comes from setTemplate and bit 2 from invalidateAll. After construction the flags are 2, so the
    // first pass runs. A null template leaves the ratio null, and setRatio still receives it.
    if ((pSDirtyFlags & 3L) != 0) {
      if (oTemplateViewTemplateAtCompConst != null) {
        oTemplateViewRatio = oTemplateViewTemplateAtCompConst.getRatio();
      }
    }
    if ((pSDirtyFlags & 3L) != 0) {
      // The card is the only view this binding updates.
      BindingAdapters.setRatio(this.cardView, oTemplateViewRatio);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full refresh, kept apart from bit 1, which setTemplate sets.
      dirtyFlags = 2;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int fieldId, final Object localFieldId, final int state) {
    // No field is observed, so any field id falls to the default and returns false.
    switch(fieldId) {
      default:
        return false;
    }
  }

  /** Sets the template shown by this card. */
  @Override
  public final void setTemplate(final Template template) {
    super.mTemplate = template;
    synchronized(this) {
      // OR keeps a pending bit 2 from invalidateAll.
      dirtyFlags |= 1L;
    }
    // Property id 14 is reported to property-change callbacks, and then executeBindings is
    // scheduled. The card is not touched until it runs.
    super.notifyPropertyChanged(14);
    super.requestRebind();
  }
}
