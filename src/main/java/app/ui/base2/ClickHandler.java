/*
 * One click listener shared by three adapters, where kind picks the action. Kind 0 forwards a
 * stock-frame click to the adapter's onFrameClick. Kind 1 opens a template options popup. Any
 * other kind calls the image-category callback and refreshes the list. owner and item are cast per
 * kind, so the constructor arguments must match the kind used.
 */
package app.ui.base2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.binding2.StockFrameBinding;
import app.image.category.ImageCategoryAdapter;
import app.template.repository.TemplateAdapter;
import app.template.repository.TemplateMenuHandler;
import app.ui.binding.BindingListAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.ImageCategory;
import com.design.studio.ui.content.frame.model.entity.StockFrame;
import com.design.studio.ui.home.template.entity.ContentPriceType;
import com.design.studio.ui.home.template.entity.Template;
import com.logo.maker.studio.R;

import helpers.AdsHelper;

import kotlin.Unit;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 from the first constructor, otherwise set by the caller of the second. Every value besides
     * 0 and 1 takes the image-category branch.
     */
    public final int kind;
    public final Object item;
    public final Object owner;
    public final int position;

    /**
     * Here owner holds the binding and item holds the adapter.
     */
    public ClickHandler(StockFrameBinding this_with, StockFrameAdapter this$0, int i) {
        this.kind = 0;
        owner = this_with;
        item = this$0;
        position = i;
    }

    /**
     * For kind 1 pass a TemplateAdapter and a Template; for other non-zero kinds pass an
     * ImageCategoryAdapter and an ImageCategory. Only kinds 0 and 1 read position.
     */
    public ClickHandler(BindingListAdapter bindingListAdapter, int i, Object obj, int kind) {
        this.kind = kind;
        this.owner = bindingListAdapter;
        this.position = i;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StockFrameBinding this_with = (StockFrameBinding) this.owner;
                StockFrameAdapter this$0 = (StockFrameAdapter) this.item;
                int i = this.position;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The frame is read from the binding at click time, so a rebound row reports the
                // frame it shows now. A null frame or an unset onFrameClick makes the click do
                // nothing.
                StockFrame stockFrame = this_with.stockFrame;
                if (stockFrame != null) {
                    Function3<StockFrame, Integer, View, Unit> function3 = this$0.onFrameClick;
                    if (function3 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        function3.invoke(stockFrame, Integer.valueOf(i), view);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TemplateAdapter templateAdapter = (TemplateAdapter) this.owner;
                int templatePosition = this.position;
                Template template = (Template) this.item;
                Intrinsics.checkNotNullParameter(templateAdapter, "this$0");
                Intrinsics.checkNotNullParameter(template, "$item");
                Intrinsics.checkNotNullExpressionValue(view, "btn");
                // Menu selections go to a TemplateMenuHandler that holds the same adapter,
                // position and template.
                PopupMenu menu = AdsHelper.showPopupMenu(view, R.menu.template_options, new TemplateMenuHandler(templateAdapter, templatePosition, template));
                // Exactly one of the two availability actions is shown.
                menu.getMenu().findItem(R.id.action_make_available).setVisible(!template.isAvailable());
                menu.getMenu().findItem(R.id.action_make_unavailable).setVisible(template.isAvailable());
                // Each price action is hidden only for the current price type. For example, a PRO
                // template shows make free and make free-by-ad but not make pro.
                menu.getMenu().findItem(R.id.action_make_free).setVisible(template.getPriceType() != ContentPriceType.FREE);
                menu.getMenu().findItem(R.id.action_make_pro).setVisible(template.getPriceType() != ContentPriceType.PRO);
                menu.getMenu().findItem(R.id.action_make_free_by_ad).setVisible(template.getPriceType() != ContentPriceType.FREE_BY_AD);
                return;
            default:
                ImageCategoryAdapter imageCategoryAdapter = (ImageCategoryAdapter) this.owner;
                ImageCategory imageCategory = (ImageCategory) this.item;
                Intrinsics.checkNotNullParameter(imageCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageCategory, "$item");
                Function1<ImageCategory, Unit> function1 = imageCategoryAdapter.onCategoryClick;
                // The callback is optional; notifyDataSetChanged() runs whether or not it is set.
                if (function1 != null) {
                    function1.invoke(imageCategory);
                }
                imageCategoryAdapter.notifyDataSetChanged();
                return;
        }
    }
}
