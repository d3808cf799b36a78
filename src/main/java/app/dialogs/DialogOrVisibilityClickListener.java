/*
 * A click listener with two behaviors chosen by action: 0 reports the never-again checkbox to a
 * callback and closes an alert dialog, and any other value flips a layer item's visibility and
 * updates its eye icon. The meaning of target, holder and owner depends on the action.
 */
package app.dialogs;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.binding2.AlertDialogBinding;
import app.binding2.StickerItemBaseBinding;
import app.ui.binding.BindingViewHolder;

import com.design.studio.model.sticker.StickerData;
import com.design.studio.view.LayersRecyclerView;
import com.logo.maker.studio.R;

public final class DialogOrVisibilityClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Filled from the third and fourth constructor arguments: for action 0 they are the dialog
     * binding and the dialog, otherwise the view holder and the layers adapter.
     */
    public final Object holder;
    public final Object owner;
    public final Object target;

    public DialogOrVisibilityClickListener(int action, Object target, Object any, Object lockedStates) {
        this.action = action;
        this.target = target;
        this.holder = any;
        this.owner = lockedStates;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Function1 updateListener = (Function1) target;
                AlertDialogBinding alertDialogBinding = (AlertDialogBinding) holder;
                Dialog alertDialog = (AlertDialog) owner;
                Intrinsics.checkNotNullParameter(updateListener, "$updateListener");
                Intrinsics.checkNotNullParameter(alertDialogBinding, "$safeBinding");
                Intrinsics.checkNotNullParameter(alertDialog, "$this_neutralButton");
                View view2 = alertDialogBinding.neverAgainCheckbox;
                Intrinsics.checkNotNullExpressionValue(view2, "safeBinding.neverAgainCheckbox");
                // Report the checkbox state only when it is shown
                updateListener.invoke((view2.getVisibility() != 0 ? 0 : 1) != 0 ? Boolean.valueOf(alertDialogBinding.neverAgainCheckbox.isChecked()) : null);
                alertDialog.dismiss();
                break;
            default:
                StickerData stickerData = (StickerData) target;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                LayersRecyclerView.Adapter adapter = (LayersRecyclerView.Adapter) owner;
                Intrinsics.checkNotNullParameter(stickerData, "$item");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Flipping the flag before choosing the icon keeps the icon in step with the new
                // state: ic_eye when visible, ic_eye_off when hidden.
                stickerData.setVisible(!stickerData.isVisible());
                ((StickerItemBaseBinding) bindingViewHolder.binding).visibilityIcon.setImageResource(stickerData.isVisible() ? R.drawable.ic_eye : R.drawable.ic_eye_off);
                // The adapter learns of the change only when its callback is set; otherwise only
                // the item and the icon change.
                Function2 function2 = adapter.onVisibilityChanged;
                if (function2 != null) {
                    function2.invoke(stickerData, Boolean.valueOf(stickerData.isVisible()));
                    break;
                }
                break;
        }
    }
}
