/*
 * Handles a click on a row of the layers list: a locked or hidden sticker cannot be picked, and
 * any other one is passed to the adapter's onLayerClick callback. Both flags are checked
 * independently. A sticker that is both locked and hidden therefore has ub.f_2.a0 applied to its
 * lock view and its visibility view before the unavailable feedback is shown through the adapter's
 * context.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.binding2.StickerItemBaseBinding;
import app.ui.binding.BindingViewHolder;

import com.design.studio.model.sticker.StickerData;
import com.design.studio.view.LayersRecyclerView;

import feedback.Feedback;

public final class LayerClickListener implements View.OnClickListener {

   public final StickerData item;
   public final BindingViewHolder holder;
   public final LayersRecyclerView.Adapter owner;

   public LayerClickListener(StickerData stickerData, BindingViewHolder viewHolder, LayersRecyclerView.Adapter adapter) {
      item = stickerData;
      holder = viewHolder;
      owner = adapter;
   }

   @Override
   public final void onClick(final View view) {
      final var item = this.item;
      final var holder = this.holder;
      final var owner = this.owner;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(holder, "$holder");
      Intrinsics.checkNotNullParameter(owner, "this$0");

      // Starts true and is cleared by either blocking condition, so the callback runs only when
      // neither applies.
      var selectable = true;

      if (item.isLocked()) {
         final var lockView = ((StickerItemBaseBinding) holder.binding).lockView;
         Intrinsics.checkNotNullExpressionValue(lockView, "holder.binding.lockView");
         ub.f_2.a0(lockView);
         selectable = false;
      }

      if (!item.isVisible()) {
         final var visibilityView = ((StickerItemBaseBinding) holder.binding).visibilityView;
         Intrinsics.checkNotNullExpressionValue(visibilityView, "holder.binding.visibilityView");
         ub.f_2.a0(visibilityView);
         selectable = false;
      }

      if (selectable) {
         owner.onLayerClick.invoke(item);
      } else {
         Feedback.notifyUnavailable(owner.context);
      }
   }
}
