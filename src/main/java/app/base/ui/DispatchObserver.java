/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer: whenever the observed
 * value changes, onChanged passes that value straight to the stored callback. The integer kind is
 * fixed at construction and selects a switch branch. Every branch performs the same null check and
 * the same invoke, so kinds differ only in which class's static field is read first. Kinds outside
 * 0 to 13, negatives included, fall to the default branch.
 */
package app.base.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.ui.base2.StockFrameFragment;
import app.injection.logo.OrientationPickerFragment;
import app.ui.sticker.StickerListFragment;
import app.frame.FrameControlsFragment;
import app.editor.style.AlignStyleFragment;
import app.editor.style.TextSpacingFragment;
import app.editor.fonts.FontsFragment;
import app.photosearch.ImageSearchFragment;
import sticker.StickerCollectionFragment;
import ui.stockbackground.StockBackgroundFragment;

import com.design.studio.ui.editor.EditorActivity;
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity;
import com.design.studio.ui.premium.PremiumActivity;

public final class DispatchObserver implements Observer {
    /**
     * Selects the switch branch in onChanged; 0 to 13 have their own cases, and any other value,
     * such as 14 or -1, takes the default case.
     */
    public final int kind;

    /**
     * Receives every observed value; whatever it returns is ignored by onChanged.
     */
    public final Function1 callback;

    /**
     * Takes the callback first and the kind second, the reverse of the field order; swapping the
     * arguments does not compile because the types differ.
     */
    public DispatchObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    /**
     * Called with each new value of whatever this observer is registered on; obj is forwarded as
     * is, null included.
     */
    @Override
    public final void onChanged(Object obj) {
        // Each branch returns right after invoking the callback, so no case falls through into the
        // next.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // Throws when the stored callback is null, reporting it under the name $tmp0; the
                // constructor does no such check, so a null callback only fails here, at the first
                // value change.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                int i = StickerCollectionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.callback;
                int i2 = StockFrameFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.callback;
                int i3 = OrientationPickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.callback;
                int i4 = StickerListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.callback;
                // Kinds 5 and 6 read the same EditorActivity.pendingBoard field, so they behave
                // identically.
                com.design.studio.model.Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.callback;
                com.design.studio.model.Board board2 = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.callback;
                int i5 = StockBackgroundFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.callback;
                int i6 = FrameControlsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.callback;
                int i7 = AlignStyleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.callback;
                int i8 = TextSpacingFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.callback;
                int i9 = FontsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.callback;
                int i10 = ImageSearchFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.callback;
                int i11 = UnsplashPickerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            // Reached for kind 14 and every other unmatched value; it behaves like the numbered
            // cases, invoking the callback with the new value.
            default:
                Function1 function115 = this.callback;
                int i12 = PremiumActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
        }
    }
}
