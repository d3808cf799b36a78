/*
 * A click listener with two behaviors: action 0 closes an alert dialog after reporting the
 * never-again checkbox, and any other action toggles the locked state of a layer item in a layers
 * list. The three stored objects change meaning with the action, so the caller must pass them in
 * the order each branch casts them.
 */
package app.dialogs;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;

import app.binding2.AlertDialogBinding;
import app.binding2.StickerItemBaseBinding;
import app.ui.binding.BindingViewHolder;

import com.design.studio.model.sticker.StickerData;
import com.design.studio.view.LayersRecyclerView;
import com.logo.maker.studio.R;

import compat.ColorCompat;
import androidx.core.widget.ImageViewCompat;

public final class DialogOrLockClickListener implements View.OnClickListener {
    public final int action;

    /**
     * target, holder and owner come from the second, third and fourth constructor arguments. For
     * action 0 they are the callback, the dialog binding and the dialog; otherwise they are the
     * sticker item, its view holder and the adapter.
     */
    public final Object holder;
    public final Object owner;
    public final Object target;

    public DialogOrLockClickListener(int action, Object target, Object any, Object lockedStates) {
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
                Intrinsics.checkNotNullParameter(alertDialog, "$this_negativeButton");
                View view2 = alertDialogBinding.neverAgainCheckbox;
                Intrinsics.checkNotNullExpressionValue(view2, "safeBinding.neverAgainCheckbox");
                // Report the checkbox state only when it is shown
                updateListener.invoke((view2.getVisibility() != 0 ? 0 : 1) != 0 ? Boolean.valueOf(alertDialogBinding.neverAgainCheckbox.isChecked()) : null);
                // The dialog is dismissed only after the callback returns.
                alertDialog.dismiss();
                break;
            default:
                StickerData stickerData = (StickerData) target;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                LayersRecyclerView.Adapter adapter = (LayersRecyclerView.Adapter) owner;
                Intrinsics.checkNotNullParameter(stickerData, "$item");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The flag is flipped first, so the icon and tint below follow the new state:
                // locked shows ic_lock_closed tinted red, and unlocked shows ic_lock_open tinted
                // grey_600.
                stickerData.setLocked(!stickerData.isLocked());
                ((StickerItemBaseBinding) bindingViewHolder.binding).lockIcon.setImageResource(stickerData.isLocked() ? R.drawable.ic_lock_closed : R.drawable.ic_lock_open);
                ImageViewCompat.setImageTintList(((StickerItemBaseBinding) bindingViewHolder.binding).lockIcon,
                        ColorStateList.valueOf(ColorCompat.getColor(adapter.context, stickerData.isLocked() ? R.color.red : R.color.grey_600)));
                // The adapter's onVisibilityChanged callback, if set, receives the item and its
                // visibility flag; the lock flag is not passed to it.
                Function2 function2 = adapter.onVisibilityChanged;
                if (function2 != null) {
                    function2.invoke(stickerData, Boolean.valueOf(stickerData.isVisible()));
                    break;
                }
                break;
        }
    }
}
