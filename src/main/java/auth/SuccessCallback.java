package auth;

import bj.l_2;

import cj.i_2;

import com.design.studio.ui.boards.BoardsActivity;
import com.design.studio.ui.content.background.preset.model.entity.PresetBackground;

/**
 * Kinds 0 and 1 pass the result unchanged to the callback. Any other kind hands both the callback
 * and the result to PresetBackground.deliverResult.
 */
public final class SuccessCallback implements ka.e_2 {
    public final int kind;
    public final l_2 callback;

    public SuccessCallback(l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0: {
                l_2 function = this.callback;
                i_2.f("$tmp0", function);
                function.invoke(obj);
                return;
            }
            case 1: {
                l_2 function = this.callback;
                int initMarker = BoardsActivity.INIT_MARKER;
                i_2.f("$tmp0", function);
                function.invoke(obj);
                return;
            }
            default:
                PresetBackground.deliverResult(this.callback, obj);
                return;
        }
    }
}
