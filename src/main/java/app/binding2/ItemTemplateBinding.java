/*
 * Binds a template card to an ImageItem. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then reads the item's ratio, download state, profile name, thumbnail
 * URL and background colour and pushes them into the card, content layout, background view, title
 * and icon. The constructor maps twelve slots, hands seven views to ItemTemplateBase, keeps the
 * background view and calls invalidateAll, which sets bit 0x2. Both bits fall inside the 0x3 mask,
 * so a new item or a full invalidation refreshes every view.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

import adapters.BindingAdapters;
import template.ImageItem;
import textbinding.TextBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemTemplateBinding extends ItemTemplateBase {

    /**
     * Assigns six views found by id to fixed slots 6 to 11; the constructor also reads slots 0 to
     * 5.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    public final View backgroundView;

    static {
        idMap.put(R.id.placeholder, 6);
        idMap.put(R.id.downloadImageView, 7);
        idMap.put(R.id.progressBar, 8);
        idMap.put(R.id.zoomButtonLayout, 9);
        idMap.put(R.id.zoomImageView, 10);
        idMap.put(R.id.rippleView, 11);
    }

    public ItemTemplateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, idMap));
    }

    private ItemTemplateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots do not follow parameter order: thumbnailView takes slot 7 (downloadImageView),
        // loadingProgress slot 8 (progressBar) and overlayLayout slot 9 (zoomButtonLayout).
        super(bindingComponent, view, (CardView) bindings[1], (AppCompatImageView) bindings[7], (RelativeLayout) bindings[5], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[3], (ProgressBar) bindings[8], (RelativeLayout) bindings[9]);
        AppCompatImageView placeholder = (AppCompatImageView) bindings[6];
        View rippleView = (View) bindings[11];
        AppCompatImageView zoomImageView = (AppCompatImageView) bindings[10];
        dirtyFlags = -1L;
        cardView.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is kept here rather than in the base; it receives the item's background colour.
        backgroundView = (View) bindings[2];
        backgroundView.setTag(null);
        titleView.setTag(null);
        iconView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one item even if setItem runs
        // meanwhile.
        ImageItem item = this.item;
        String itemRatio = null;
        boolean itemDownloaded = false;
        String itemProfileName = null;
        String itemThumbUrl = null;
        int itemBackgroundColor = 0;
        int boolToIntisDownloadedItemDownloadedContentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the defaults: no ratio, not downloaded (content visible), null
            // title and URL, and colour 0, which ColorDrawable draws as fully transparent.
            if (item != null) {
                itemRatio = item.getRatio();
                itemDownloaded = item.isDownloaded();
                itemProfileName = item.getProfileName();
                itemThumbUrl = item.getThumbUrl();
                itemBackgroundColor = item.getBackgroundColor();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // These bits go only into the local copy; the checks below test 0x3 and ignore
                // them.
                dirtyFlags |= itemDownloaded ? 0x8L : 0x4L;
            }
            // Hide the content layout once the item has been downloaded
            if (itemDownloaded) {
                // 8 is View.GONE, which also removes the layout from measuring. The else branch
                // uses 0, which is View.VISIBLE.
                boolToIntisDownloadedItemDownloadedContentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE = 8;
            } else {
                boolToIntisDownloadedItemDownloadedContentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE = 0;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAspectRatio(cardView, itemRatio);
            contentLayout.setVisibility(boolToIntisDownloadedItemDownloadedContentLayoutAndroidViewViewGONEContentLayoutAndroidViewViewVISIBLE);
            // Builds a new ColorDrawable on every pass, replacing whatever background was set
            // before.
            backgroundView.setBackground(new ColorDrawable(itemBackgroundColor));
            TextViewBindingAdapter.setText(titleView, itemProfileName);
            AppCompatImageView iconViewXml = iconView;
            // A null URL returns early, so the icon keeps the image it last showed. Because this
            // is the final step, all other views are already updated.
            if (itemThumbUrl == null) {
                return;
            }

            BindingAdapters.loadImageUrl(iconViewXml, itemThumbUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final void setItem(ImageItem item) {

        // The field is written outside the lock; only the flag update is synchronized.
        this.item = item;
        synchronized (this) {

            // Bit 0x1 marks the item as changed and is ORed with any pending bits, for example 0x2
            // from invalidateAll.
            dirtyFlags |= 0x1L;
        }

        // Notifies property listeners with id 12 before scheduling the rebind.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }
}
