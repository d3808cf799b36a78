/*
 * Success listener that passes a task's result to a Kotlin callback, either directly or through
 * PresetBackground.deliverResult, depending on kind.
 */
package auth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import com.design.studio.ui.boards.BoardsActivity;
import com.design.studio.ui.content.background.preset.model.entity.PresetBackground;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    /**
     * Invoked with the success value; never replaced after construction.
     */
    public final Function1 callback;

    public SuccessCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 behave the same: null-check the callback, then invoke it with the
            // success value.
            case 0: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.callback;
                int initMarker = BoardsActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            default:
                // Any kind above 1, or a negative kind, hands callback and value to
                // PresetBackground.deliverResult without the null check done above.
                PresetBackground.deliverResult(this.callback, obj);
                return;
        }
    }
}
