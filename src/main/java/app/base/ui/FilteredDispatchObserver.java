/*
 * Forwards each observed value to a stored Kotlin one-argument function, acting as an
 * androidx.lifecycle Observer. The constructor fixes an integer kind that picks one of nineteen
 * branches in onChanged: cases 0 through 17 plus a default for everything else. All branches run
 * the same two steps, a null check on the callback and a call with the unmodified value. They
 * differ only in the static field they read beforehand.
 */
package app.base.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.ui.base2.StockFrameFragment;
import app.injection.logo.OrientationPickerFragment;
import app.ui.sticker.StickerListFragment;
import app.editor.handlers.StickerSizeFragment;
import ui.stockbackground.StockBackgroundFragment;
import app.ui.imagepicker.ImagePickerFragment;
import app.editor.style.StrokeFragment;
import app.editor.fonts.FontsFragment;
import app.template.repository.TemplatesFragment;
import ui.imagesearch.ImageSearchFragment;
import sticker.StickerCollectionFragment;

import com.design.studio.ui.editor.EditorActivity;
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity;
import com.design.studio.ui.premium.PremiumActivity;
import com.design.studio.ui.premium.PremiumNonBuyerActivity;
import com.design.studio.ui.template.soft.SoftLogoTemplatesActivity;

public final class FilteredDispatchObserver implements Observer {
    /**
     * Chooses the branch; 18, any larger value or any negative value lands in the default case.
     */
    public final int kind;

    /**
     * The function every branch calls; whatever it returns is discarded.
     */
    public final Function1 callback;

    /**
     * Argument order is callback, then kind; the callback is not checked here, so a null one is
     * only detected when onChanged first runs.
     */
    public FilteredDispatchObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Because every case returns immediately after the call, a single change notification
        // produces at most one callback invocation.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                int i = BaseFragment.UNDEFINED_ID;
                // Throws if the callback is null, naming it $tmp0 in the error, before the value
                // is delivered.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                int i2 = StickerCollectionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.callback;
                int i3 = StockFrameFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.callback;
                int i4 = OrientationPickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.callback;
                int i5 = StickerListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.callback;
                // Kinds 4 and 5 read the same StickerListFragment.DEFAULT_POSITION field and are
                // therefore interchangeable.
                int i6 = StickerListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.callback;
                // Kind 6 is the only numbered case that reads a Board-typed field rather than an
                // int.
                com.design.studio.model.Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.callback;
                int i7 = StickerSizeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.callback;
                int i8 = StockBackgroundFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.callback;
                int i9 = ImagePickerFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.callback;
                int i10 = StrokeFragment.TAB_STYLE;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.callback;
                int i11 = FontsFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.callback;
                int i12 = TemplatesFragment.MAX_SAMPLE_COUNT;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.callback;
                // Kind 13 reads from ui.imagesearch.ImageSearchFragment, while kind 14 reads from
                // the app.photosearch class of the same simple name; the import covers only the
                // former, so the latter needs its full package name.
                int i13 = ImageSearchFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.callback;
                int i14 = app.photosearch.ImageSearchFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.callback;
                int i15 = UnsplashPickerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.callback;
                int i16 = PremiumActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.callback;
                int i17 = PremiumNonBuyerActivity.initialPosition;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            default:
                Function1 function119 = this.callback;
                // Any kind not listed above, such as 18, 25 or -1, reads
                // SoftLogoTemplatesActivity.selectedBoard and then invokes the callback like every
                // other case.
                com.design.studio.model.Board board2 = SoftLogoTemplatesActivity.selectedBoard;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
        }
    }
}
