package app.fragment;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ColorEditAdapter owner;
    public final ColorEditAdapter.ColorViewHolder holder;

    public ItemClickListener(ColorEditAdapter ex, ColorEditAdapter.ColorViewHolder v) {
        this.owner = ex;
        this.holder = v;
    }

    @Override
    public final void onClick(View it) {
        ColorEditAdapter ex = this.owner;
        ColorEditAdapter.ColorViewHolder holder = this.holder;
        // holder.getAdapterPosition() is read at click time, not at bind time. onColorClick must be set before any
        // click.
        ex.onColorClick.invoke(holder.getAdapterPosition());
    }
}
