/*
 * Holds the views of one template card as final fields, plus the template it shows. getTemplate
 * only reads mTemplate, so the template returned is whatever the concrete subclass's setTemplate
 * stored there.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.home.template.entity.Template;
import com.logo.maker.studio.R;

/**
 * Base binding for a template card (item_template_logo), with the template variable.
 */
public abstract class TemplateCardBaseBinding extends ViewDataBinding {

  public final AppCompatTextView availabilityIndicator;

  public final CardView cardView;

  /** The template preview (@id/imageView). */
  public final AppCompatImageView thumbnail;

  public final AppCompatImageView lockImageView;

  public final AppCompatImageView moreBtn;

  /**
   * This stays null until a subclass writes it, and getTemplate returns it as stored.
   */
  protected Template mTemplate;

  public TemplateCardBaseBinding(Object _bindingComponent, View _root,
      AppCompatTextView availabilityIndicator, CardView cardView, AppCompatImageView thumbnail,
      AppCompatImageView lockImageView, AppCompatImageView moreBtn) {
    // The 0 is the count of observable local fields passed to ViewDataBinding, so this binding
    // registers none.
    super(_bindingComponent, _root, 0);
    this.availabilityIndicator = availabilityIndicator;
    this.cardView = cardView;
    this.thumbnail = thumbnail;
    this.lockImageView = lockImageView;
    this.moreBtn = moreBtn;
  }

  public Template getTemplate() {
    return mTemplate;
  }

  public abstract void setTemplate(Template template);

  /** Inflates item_template_logo and returns its binding. */
  public static TemplateCardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil returns the binding generated for this layout, typed by the declared return
    // type.
    return DataBindingUtil.inflate(inflater, R.layout.item_template_logo, parent, attachToParent);
  }
}
