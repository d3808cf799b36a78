/*
 * One click listener class serves several list adapters. The mode picks how its owner, binding and
 * position fields are read and which adapter callback fires. In mode 0, mode 3 and the default
 * branch, a null callback skips the call. Modes 1 and default scroll the list to the tapped
 * position first, then report the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.model.Board;
import com.design.studio.model.Feature;
import com.design.studio.ui.editor.common.model.entity.ContentCollection;
import com.design.studio.ui.home.template.entity.TemplateCategory;

import app.binding2.BoardItemBinding;
import app.binding2.ContentBinding;
import app.binding2.FeatureBinding;
import app.drafts.DraftsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.splash.FeatureAdapter;
import app.stickers.collection.StickerCollectionAdapter;
import app.template.repository.TemplateCategoryAdapter;

public final class BindingClickListener implements View.OnClickListener {
    // selects which adapter and item pair this listener serves
    public final int mode;
    /**
     * In mode 2 this holds the BoardItemBinding, not an adapter.
     */
    public final Object owner;
    public final Object binding;
    /**
     * Captured when the listener is created, so a click reports the bind-time position even if the
     * item has moved since.
     */
    public final int position;

    public BindingClickListener(RecyclerView.Adapter ex, int pos, ViewDataBinding v, int m) {
        this.mode = m;
        this.owner = ex;
        this.position = pos;
        this.binding = v;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mode 0 passes the item binding, the boxed position and the clicked view to the
                // adapter's three-argument listener.
                BindingListAdapter ex = (BindingListAdapter) this.owner;
                Object binding = this.binding;
                int pos = this.position;
                Function3 f = ex.getOnItemClickListener();
                if (f != null) {
                    Integer p = Integer.valueOf(pos);
                    f.invoke(binding, p, view);
                }
                break;
            }
            case 1: {
                FeatureAdapter ex = (FeatureAdapter) this.owner;
                int pos = this.position;
                FeatureBinding b = (FeatureBinding) this.binding;
                // The scroll happens whenever the adapter has a RecyclerView, even if the binding
                // has no feature to report.
                RecyclerView recyclerView = ex.getRecyclerView();
                if (recyclerView != null)
                    recyclerView.smoothScrollToPosition(pos);
                Feature f = b.feature;
                if (f != null) {
                    Function1<Feature, Unit> f2 = ex.getOnItemClick();
                    if (f2 != null) {
                        f2.invoke(f);
                    }
                }
                break;
            }
            case 2: {
                // Here the pair is reversed: owner is the item binding and binding is the adapter.
                BoardItemBinding b = (BoardItemBinding) this.owner;
                DraftsAdapter ex = (DraftsAdapter) this.binding;
                int pos = this.position;
                Board board = b.board;
                if (board != null) {
                    Function3<Board, Integer, View, Unit> function = ex.getBoardClickListener();
                    Integer p = Integer.valueOf(pos);
                    // The binding's card view is passed as the third argument, not the clicked
                    // view.
                    CardView v = b.cardView;
                    function.invoke(board, p, v);
                }
                break;
            }
            case 3: {
                TemplateCategoryAdapter ex = (TemplateCategoryAdapter) this.owner;
                // In this mode binding holds the category item itself rather than a view binding.
                TemplateCategory item = (TemplateCategory) this.binding;
                int pos = this.position;
                Function3 f = ex.onCategoryItemClick;
                if (f != null) {
                    Integer p = Integer.valueOf(pos);
                    f.invoke(item, p, view);
                }
                break;
            }
            // Any mode other than 0 to 3 lands here and treats owner as a
            // StickerCollectionAdapter, working like mode 1 but with a ContentCollection.
            default: {
                StickerCollectionAdapter ex = (StickerCollectionAdapter) this.owner;
                int pos = this.position;
                ContentBinding b = (ContentBinding) this.binding;
                RecyclerView recyclerView = ex.getRecyclerView();
                if (recyclerView != null)
                    recyclerView.smoothScrollToPosition(pos);
                ContentCollection c = b.content;
                if (c != null) {
                    Function1<ContentCollection, Unit> f2 = ex.getOnCollectionClick();
                    if (f2 != null) {
                        f2.invoke(c);
                    }
                }
                break;
            }
        }
    }

    /**
     * Accepts owner and binding as plain Objects, which mode 2's reversed pair requires.
     */
    public BindingClickListener(Object context, int i, int type, Object ctx) {
        this.mode = type;
        this.owner = context;
        this.binding = ctx;
        this.position = i;
    }
}
