/*
 * Starts dragging a layers-list row as soon as a finger goes down: a masked action of 0
 * (ACTION_DOWN) hands the row's holder to the adapter's drag-start listener and then performs a
 * click on the touched view. Returning true for every event consumes the whole gesture.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.BindingViewHolder;

import com.design.studio.view.LayersRecyclerView;

public final class LayerTouchListener implements View.OnTouchListener {

   public final LayersRecyclerView.Adapter owner;
   public final BindingViewHolder holder;

   public LayerTouchListener(LayersRecyclerView.Adapter adapter, BindingViewHolder viewHolder) {
      owner = adapter;
      holder = viewHolder;
   }

   @Override
   public final boolean onTouch(final View view, final MotionEvent motionEvent) {
      var owner = this.owner;
      var holder = this.holder;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(holder, "$holder");
      if (motionEvent.getActionMasked() == 0) {
         owner.getDragStartListener().onStartDrag(holder);
         view.performClick();
      }
      return true;
   }
}
