package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.binding2.AlertDialogBinding;
import app.binding2.StickerItemBaseBinding;
import app.ui.binding.BindingViewHolder;

import com.design.studio.model.sticker.StickerData;
import com.design.studio.view.LayersRecyclerView;
import com.logo.maker.studio.R;

/**
 * Action 0 handles the dialog's neutral button. Any other value toggles a sticker's visibility in
 * the layers list. The three fields hold different types for each action, so a mismatched pairing
 * fails on the casts.
 */
public final class DialogOrVisibilityClickListener implements View.OnClickListener {
    public final int action;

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
                functions.Function1 updateListener = (functions.Function1) target;
                AlertDialogBinding alertDialogBinding = (AlertDialogBinding) holder;
                Dialog alertDialog = (AlertDialog) owner;
                runtime.Intrinsics.f("$updateListener", updateListener);
                runtime.Intrinsics.f("$safeBinding", alertDialogBinding);
                runtime.Intrinsics.f("$this_neutralButton", alertDialog);
                // Visibility 0 is View.VISIBLE. A hidden checkbox yields null rather than false.
                View view2 = alertDialogBinding.neverAgainCheckbox;
                runtime.Intrinsics.e("safeBinding.neverAgainCheckbox", view2);
                // Report the checkbox state only when it is shown
                updateListener.invoke((view2.getVisibility() != 0 ? 0 : 1) != 0 ? Boolean.valueOf(alertDialogBinding.neverAgainCheckbox.isChecked()) : null);
                alertDialog.dismiss();
                break;
            default:
                StickerData stickerData = (StickerData) target;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                LayersRecyclerView.Adapter adapter = (LayersRecyclerView.Adapter) owner;
                runtime.Intrinsics.f("$item", stickerData);
                runtime.Intrinsics.f("$holder", bindingViewHolder);
                runtime.Intrinsics.f("this$0", adapter);
                // The flag is toggled first so that the icon and the callback both see the new
                // state.
                stickerData.setVisible(!stickerData.isVisible());
                ((StickerItemBaseBinding) bindingViewHolder.binding).visibilityIcon.setImageResource(stickerData.isVisible() ? R.drawable.ic_eye : R.drawable.ic_eye_off);
                // The callback is optional; with none set, only the item and its icon change.
                functions.Function2 function2 = adapter.onVisibilityChanged;
                if (function2 != null) {
                    function2.invoke(stickerData, Boolean.valueOf(stickerData.isVisible()));
                    break;
                }
                break;
        }
    }
}
