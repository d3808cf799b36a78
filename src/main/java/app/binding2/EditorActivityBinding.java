/*
 * Drives the editor screen's visibility from the view model's current position. setViewModel, a
 * change in the observed position LiveData and invalidateAll each set one dirty bit (0x2, 0x1 and
 * 0x4) under the object lock and ask for a rebind. executeBindings snapshots and clears those
 * bits, re-points its LiveData observer at the model's current source, and maps the position to
 * VISIBLE or GONE for five views. Most views are only located and handed to the superclass
 * constructor for other code to use.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.EditorViewModel;
import com.design.studio.view.BoardView;
import com.design.studio.view.LayersRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.logo.maker.studio.R;

public final class EditorActivityBinding extends EditorBinding2 {

    /**
     * Ids of views without binding expressions, mapped to slots 8 to 32 of the 33-slot array.
     * Slots 0 to 7 come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout2, 8);
        VIEW_IDS.put(R.id.toolbar, 9);
        VIEW_IDS.put(R.id.closeButton, 10);
        VIEW_IDS.put(R.id.undoButton, 11);
        VIEW_IDS.put(R.id.redoButton, 12);
        VIEW_IDS.put(R.id.dummyView, 13);
        VIEW_IDS.put(R.id.bannerAdContainerView, 14);
        VIEW_IDS.put(R.id.boardView, 15);
        VIEW_IDS.put(R.id.backgroundButton, 16);
        VIEW_IDS.put(R.id.frameButton, 17);
        VIEW_IDS.put(R.id.textButton, 18);
        VIEW_IDS.put(R.id.imageButton, 19);
        VIEW_IDS.put(R.id.logoButton, 20);
        VIEW_IDS.put(R.id.dynamicShapeButton, 21);
        VIEW_IDS.put(R.id.stickerButton, 22);
        VIEW_IDS.put(R.id.decorButton, 23);
        VIEW_IDS.put(R.id.featureContainer, 24);
        VIEW_IDS.put(R.id.bottomBarrier, 25);
        VIEW_IDS.put(R.id.layersLayout, 26);
        VIEW_IDS.put(R.id.layersRecyclerViewBg, 27);
        VIEW_IDS.put(R.id.layersRecyclerView, 28);
        VIEW_IDS.put(R.id.layersTitleLayout, 29);
        VIEW_IDS.put(R.id.layersButton, 30);
        VIEW_IDS.put(R.id.layersButtonImage, 31);
        VIEW_IDS.put(R.id.layerGroup, 32);
    }

    public EditorActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, VIEW_IDS));
    }
    private EditorActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[8]
            , (LinearLayout) bindings[16]
            , (BoardView) bindings[15]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[10]
            , (CardView) bindings[6]
            , (LinearLayout) bindings[23]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[13]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (Group) bindings[32]
            , (CardView) bindings[30]
            , (AppCompatImageView) bindings[31]
            , (LinearLayout) bindings[26]
            , (LayersRecyclerView) bindings[28]
            , (LinearLayout) bindings[20]
            , (AppCompatImageView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[18]
            , (Toolbar) bindings[9]
            , (AppCompatImageView) bindings[11]
            );
        // Clears the layout tags on these views so getTag no longer returns the binding markers.
        this.bottomPanel.setTag(null);
        this.previewCard.setTag(null);
        this.layersButton.setTag(null);
        this.addButton.setTag(null);
        this.deleteButton.setTag(null);
        this.canvasLayout.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
        
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing, so any pending bits collapse into the full-rebind bit 0x4,
        // which executeBindings still treats as dirty.
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the currentPosition LiveData registered in executeBindings. Other ids
        // are not observed here and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPosition((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPosition(androidx.lifecycle.MutableLiveData<Integer> ViewModelCurrentPosition, int fieldId) {
        // Only fieldId 0, which covers a change of the whole LiveData value, marks bit 0x1.
        // Returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(EditorViewModel Viewmodel) {
        // The new model is applied on the next executeBindings, where its currentPosition source
        // replaces the observed one.
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        EditorViewModel viewModel = this.viewModel;
        int selectionVisibility = 0;
        int modeVisibility = 0;
        int titleVisibility = 0;
        androidx.lifecycle.MutableLiveData<Integer> ViewModelCurrentPosition = null;
        Integer currentPosition = null;

        // Any of the three bits (model set, position changed, full rebind) recomputes everything,
        // since all five visibilities depend on the one position.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentPosition
                    ViewModelCurrentPosition = viewModel.getCurrentPosition();
                }
                // keep local field 0 observing the current position source
                mInLiveDataRegisterObserver = true;
                try {
                    ViewDataBinding.CreateWeakListener listenerCreator = CREATE_LIVE_DATA_LISTENER;
                    ViewDataBinding.WeakListener listener = mLocalFieldObservers[0];
                    // Three cases: with no source, any old listener is dropped; with no listener,
                    // one is registered; a listener on another LiveData is moved to the new one. A
                    // listener already on the same source is kept.
                    if (ViewModelCurrentPosition == null) {
                        if (listener != null) {
                            listener.unregister();
                        }
                    } else if (listener == null) {
                        registerTo(0, ViewModelCurrentPosition, listenerCreator);
                    } else if (listener.getTarget() != ViewModelCurrentPosition) {
                        listener.unregister();
                        registerTo(0, ViewModelCurrentPosition, listenerCreator);
                    }
                } finally {
                    mInLiveDataRegisterObserver = false;
                }


                if (ViewModelCurrentPosition != null) {
                    // read the current value
                    currentPosition = ViewModelCurrentPosition.getValue();
                }
                // A null model, a null source and a null value all count as position 0.
                int currentPositionValue = currentPosition == null ? 0 : currentPosition;
                boolean viewModelCurrentPositionEq0 = currentPositionValue == 0;
                boolean viewModelCurrentPositionNotEq0 = currentPositionValue != 0;
                boolean viewModelCurrentPositionEq3 = currentPositionValue == 3;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPositionEq0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPositionNotEq0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCurrentPositionEq3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read currentPosition == 0 ? VISIBLE : GONE
                    titleVisibility = viewModelCurrentPositionEq0 ? View.VISIBLE : View.GONE;
                    // read currentPosition != 0 ? VISIBLE : GONE
                    selectionVisibility = (viewModelCurrentPositionNotEq0) ? View.VISIBLE : View.GONE;
                    // read currentPosition == 3 ? VISIBLE : GONE
                    modeVisibility = (viewModelCurrentPositionEq3) ? View.VISIBLE : View.GONE;
        }
        // Position 0 shows titleView and hides the rest. Position 3 shows the four other views and
        // hides the title. Any other value, for example 1, shows previewCard and addButton only.
        // previewCard and addButton share one visibility, and layersButton and deleteButton share
        // another.
        if ((dirtyFlags & 0x7L) != 0) {

            this.previewCard.setVisibility(selectionVisibility);
            this.layersButton.setVisibility(modeVisibility);
            this.addButton.setVisibility(selectionVisibility);
            this.deleteButton.setVisibility(modeVisibility);
            this.titleView.setVisibility(titleVisibility);
        }
    }

}
