/*
 * One click listener class serves two actions on FontsFragment, chosen by mode. Mode 0 switches
 * the picker into search: it hides the search button, shows the search card, opens the keyboard on
 * the edit text and scrolls the picker. Any other mode reloads the font list with the fragment's
 * current subset and category.
 */
package app.editor.fonts;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.PickerEditorBinding;
import adapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the search action; every other value, negative ones included, selects the
     * reload.
     */
    public final int mode;

    public final FontsFragment fragment;

    public SearchClickListener(FontsFragment fontsFragment, int mode) {
        this.mode = mode;
        this.fragment = fontsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FontsFragment fragment = this.fragment;
                int zeroIndex = FontsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View searchButton = ((PickerEditorBinding) fragment.getBinding()).searchButton;
                Intrinsics.checkNotNullExpressionValue(searchButton, "binding.searchButton");
                searchButton.setVisibility(View.GONE);
                View searchCardView = ((PickerEditorBinding) fragment.getBinding()).searchCardView;
                Intrinsics.checkNotNullExpressionValue(searchCardView, "binding.searchCardView");
                searchCardView.setVisibility(View.VISIBLE);
                AppCompatEditText appCompatEditText = ((PickerEditorBinding) fragment.getBinding()).searchEditText;
                Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.searchEditText");
                BindingAdapters.showKeyboard(appCompatEditText);
                ((PickerEditorBinding) fragment.getBinding()).pickerView.scrollToPosition(fragment.allCategoryIndex);
                return;
            }
            default: {
                FontsFragment fragment = this.fragment;
                int zeroIndex = FontsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Subset and category are read at click time, so the reload uses whatever is
                // selected then.
                fragment.loadFonts(fragment.getSubset(), fragment.getCategory());
                return;
            }
        }
    }
}
