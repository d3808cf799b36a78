/*
 * Runs a design board: a background layer, a layer of sticker views above it, a selection handle
 * and a watermark, all kept in step with a Board model. Editor panels call the listener methods,
 * which act on the selected sticker or the background, write the change into the sticker's data or
 * the board, and set the updated flag. Stickers enter through addSticker, which builds the view
 * for each data type, stores it in the view list and the layer in one paint order, and may
 * register it with the board. selectSticker then wires the sticker's transform and touch callbacks
 * so the handle and guidelines follow it. Assigning board repaints the background from the model
 * and posts a rescale, onSizeChanged rescales stickers to a new width, and exportBitmap flattens
 * the layers into one bitmap at preview or export size.
 */
package com.design.studio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import extensions.dpToPx
import extensions.setImagePath
import app.binding2.BoardViewBinding
import extensions.combineBitmap
import extensions.toBitmap
import collection.SubscriptionPlansBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.design.studio.app.DesignStudioApp
import com.design.studio.model.Board
import com.design.studio.model.Colorx
import com.design.studio.model.ExportSize
import com.design.studio.model.Shadow
import com.design.studio.model.Stroke
import com.design.studio.model.google.FontGoogle
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerDecorData
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.model.sticker.StickerImageData
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.model.sticker.StickerSvgData
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.logo.maker.studio.R
import controls.AlignmentListener
import controls.BackgroundCallback
import controls.BackgroundControlsListener
import controls.ColorPickerListener
import controls.FrameControlsListener
import controls.FrameDownloadListener
import controls.ImageDataProvider
import controls.LetterSpacingListener
import controls.OpacityListener
import controls.StickerOpacityListener
import controls.StickerResizeListener
import controls.StrokeChangeListener
import controls.TextSpacingListener
import controls.TextStrokeListener
import controls.TextStyleListener
import app.common.CheckerboardDrawable
import callbacks.EditorCallback
import app.editor.handlers.AlignmentAxis
import extensions.animateSize
import extensions.applyRatio
import extensions.logE
import extensions.rounded
import extensions.setLayoutSize
import kotlin.jvm.internal.Ref
import listeners.BoardBackgroundControls
import listeners.BoardFrameControls
import listeners.BoardGestureListener
import app.studio.listeners.BoardRescaleTask
import app.studio.listeners.TouchDispatchListener
import sticker.BaseStickerView
import sticker.DrawableData
import sticker.FrameRenderer
import sticker.FrameStickerView
import sticker.StickerDecorView
import sticker.StickerImageView
import sticker.StickerLogoView
import sticker.StickerModel
import sticker.StickerSvgView
import sticker.StickerTextView
import sticker.SvgStickerView
import extensions.applyColorx
import extensions.renderShape

/**
 * Each implemented listener lets an editor panel drive the board directly; most of them do nothing
 * unless the selected sticker is of the matching view type.
 */
class BoardView(
    context: Context,
    attrs: AttributeSet?
) :
    CardView(context, attrs, 0), AlignmentListener,
    BackgroundCallback, TextStyleListener, StickerOpacityListener,
    StrokeChangeListener, ImageDataProvider, LetterSpacingListener,
    TextSpacingListener, OpacityListener, ColorPickerListener, StickerResizeListener,
    TextStrokeListener, FrameDownloadListener, SubscriptionPlansBaseBinding, EditorCallback {

    /**
     * Inflated with this card as parent, and declared before the properties that read views, since
     * properties initialise in declaration order.
     */
    val binding: BoardViewBinding =
        BoardViewBinding.inflate(LayoutInflater.from(context), this)

    val backgroundControlsCallback: BackgroundControlsListener =
        BoardBackgroundControls(this)
    val frameControlsListener: FrameControlsListener =
        BoardFrameControls(this)
    /**
     * Set to true by every edit on the board or a sticker; nothing in this class sets it back to
     * false.
     */
    var updated = false

    /**
     * Looked up from rootView during construction, after binding has inflated the layout; it stays
     * null if no view has that id, and every use goes through a safe call.
     */
    var watermarkView: View? = rootView?.findViewById<View?>(R.id.watermarkView)

    val gestureDetector: GestureDetector

    /**
     * Paints a checkerboard under the board so transparent areas show, routes touches on the
     * sticker layer through TouchDispatchListener, and creates the gesture detector that the val
     * declared above needs before construction ends.
     */
    init {
        Toast(context)

        val gridColorLight =
            context.let { context -> ContextCompat.getColor(context, R.color.gridLight) }
        val gridColorDark =
            context.let { context -> ContextCompat.getColor(context, R.color.gridDark) }
        val gridColor =
            CheckerboardDrawable(
                gridColorLight, gridColorDark,
                resources.getInteger(R.integer.editor_drawable_box_count)
            )
        binding.gridBg.background = gridColor
        binding.stickerFrameLayout.setOnTouchListener(TouchDispatchListener(0, this))

        gestureDetector =
            GestureDetector(context, BoardGestureListener(this))
    }

    /**
     * Every assignment, even through the private setter inside this class, redraws or hides the
     * selection handle through updateStickerHandle.
     */
    var activeSticker: BaseStickerView<*>? = null
        private set(activeSticker) {
            field = activeSticker
            updateStickerHandle()
        }

    /**
     * Sticker views in paint order, the same order as the children of stickerFrameLayout; the last
     * entry is drawn on top.
     */
    private val stickerViews = ArrayList<BaseStickerView<*>>()
    var showWaterMark: Boolean = false
        set(value) {
            watermarkView?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * True after setDeselectedState(true), and false again once a sticker is selected or the board
     * is reset.
     */
    var deselected: Boolean = false
        private set
    var callback: BoardCallback? = null
    /**
     * The single frame sticker, if any; addSticker swaps a new frame into the old frame's place
     * and setFrame(null) removes it.
     */
    var frameStickerView: FrameStickerView? = null


    /**
     * Drops the view from the layer and the list and its props from the board, then selects the
     * topmost sticker that is not a frame. For example, with [frame, A, B], removing B selects A;
     * removing the only non-frame sticker leaves nothing selected and calls onSelectionEmpty.
     */
    fun removeSticker(stickerView: BaseStickerView<*>) {
        binding.stickerFrameLayout.removeView(stickerView)
        stickerViews.remove(stickerView)
        board.removeStickerProps(stickerView.data)
        callback?.onStickersChanged()

        val selectionTarget = stickerViews.lastOrNull { it !is FrameStickerView }
        if (selectionTarget != null) {
            selectSticker(selectionTarget)
        } else {
            activeSticker = null
            callback?.onSelectionEmpty()
        }
        updated = true
    }


    /**
     * Clears only the stock background, in the board and on the background view; a colour or an
     * image path stays as set.
     */
    fun clearBackground() {
        board.stockBackground = null
        binding.backgroundView.setImagePath(null)
    }

    /**
     * Only a true value clears the selection and notifies the callback; false just records the
     * state.
     */
    fun setDeselectedState(deselect: Boolean) {
        deselected = deselect
        if (deselected) {
            activeSticker?.isSelected = false
            activeSticker = null
            callback?.onStickerDeselected()
        }
    }

    override fun onStockBackgroundSelected(background: StockBackground) {
        setStockBackground(background, true)
    }

    /**
     * Unlike setDeselectedState, this leaves deselected untouched and reports onStickerCleared.
     */
    fun clearStickerSelection() {
        activeSticker?.isSelected = false
        activeSticker = null
        callback?.onStickerCleared()

    }

    /**
     * Paints the colour on the background view and, with updateBoard, stores it. A colour that has
     * codes and whose first code differs from the transparent one replaces any image and stock
     * background, but only with updateBoard; without it, as while a board loads, those backgrounds
     * stay.
     */
    fun setBackgroundColor(color: Colorx, updateBoard: Boolean) {
        if (color.codes.isNotEmpty()) {
            if (color.first != Colorx.TRANSPARENT.first) {
                if (updateBoard) { //reset image bg
                    clearBackgroundImage()
                    clearBackground()
                }
            }
        }
        binding.backgroundView.applyColorx(color, 0)
        if (updateBoard) {
            board.backgroundColor = color
            updated = true
        }
    }


    /**
     * Resets the board's colour and stock background first, whatever updateBoard is, then loads
     * the image centre-cropped into the background view through Glide on the application context,
     * caching all versions on disk. Only with updateBoard is the path stored in the board.
     */
    fun setBackgroundImage(path: String, updateBoard: Boolean) {
        resetBackgroundColor()
        clearBackground()
        val imageView = binding.backgroundView
        val app = DesignStudioApp.instance()
        Glide.with(app)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(imageView)
        if (updateBoard) {
            updated = true
            board.backgroundImagePath = path
        }
    }


    /**
     * Resets the colour and image path on the board whatever updateBoard is, then hands the
     * background view to the stock background to render; the board keeps the stock background only
     * with updateBoard.
     */
    fun setStockBackground(background: StockBackground, updateBoard: Boolean) {
        resetBackgroundColor()
        clearBackgroundImage()
        background.downloadOriginalAndRender(context, binding.backgroundView)
        if (updateBoard) {
            board.stockBackground = background
            updated = true
        }
    }


    /**
     * position indexes board.stickers and stickerViews together, so both lists must share one
     * order. Returns whether the sticker was selected; a selected sticker loses its selection, and
     * clearing activeSticker hides the handle.
     */
    fun setStickerLocked(position: Int, locked: Boolean): Boolean {

        board.stickers[position].isLocked = locked
        val selected = stickerViews[position].isSelected
        if (selected) {
            stickerViews[position].isSelected = false
            activeSticker = null
        }
        updated = true
        return selected
    }

    /**
     * Same contract as setStickerLocked; a hidden sticker is GONE, so it takes no space in the
     * layer.
     */
    fun setStickerVisible(position: Int, visible: Boolean): Boolean {
        board.stickers[position].isVisible = visible
        stickerViews[position].visibility = if (visible) VISIBLE else GONE
        val selected = stickerViews[position].isSelected
        if (selected) {
            stickerViews[position].isSelected = false
            activeSticker = null
        }
        updated = true
        return selected
    }

    /**
     * Moves the sticker at [from] in paint order to [to]: the board's list, the view list and the
     * children of the sticker layer keep one order, as the layers list shows it.
     */
    fun moveStickerLayer(from: Int, to: Int) {
        val stickerView = stickerViews.removeAt(from)
        stickerViews.add(to, stickerView)
        // Removal runs before insertion, so to counts in the shortened list: moving from 0 to 2 in
        // [A, B, C] gives [B, C, A] in both lists.
        board.stickers.add(to, board.stickers.removeAt(from))
        // The view is taken out and added back at to, so the layer's child order matches the list.
        binding.stickerFrameLayout.removeView(stickerView)
        binding.stickerFrameLayout.addView(stickerView, to)
        updated = true
    }

    /**
     * The old sticker loses its selection and transform callback before the switch, so only the
     * selected sticker reports transforms. Its callback refreshes the handle; with showMids it
     * marks the board changed and copies the sticker's mid lines to the guidelines, and with
     * showEdges it shows the guidelines only when showMids is also set.
     */
    fun selectSticker(stickerView: BaseStickerView<*>) {
        activeSticker?.isSelected = false
        activeSticker?.transformCallback = null
        activeSticker = stickerView
        activeSticker?.isSelected = true
        setDeselectedState(false)
        callback?.onStickerSelected(stickerView)
        activeSticker?.transformCallback = { sticker, showMids, showEdges ->
            updateStickerHandle()
            if (showMids) {
                updated = true
                binding.guidelinesView.midVertical = sticker.getMidVertical()
                binding.guidelinesView.midHorizontal = sticker.getMidHorizontal()

            }
            if (showEdges) {
                binding.guidelinesView.visibility = if (showMids) VISIBLE else GONE
            }
        }
        // One shared box for FrameTouchListener; -1 means no opacity was saved.
        val opacity: Ref.IntRef = Ref.IntRef()
        opacity.element = -1
        activeSticker?.touchCallback = FrameTouchListener(opacity, this)

    }


    /**
     * Points the handle at the selected sticker and sizes it around the sticker's data size plus
     * margins. For example, data of 200 by 100 with a margin of 20 and a bottom margin of 40 gives
     * a 240 by 160 handle placed 20 left of and 20 above the sticker. With no selection the handle
     * is GONE.
     */
    private fun updateStickerHandle() = with(binding.stickerHandleView) {
        sticker = activeSticker
        if (sticker != null) {
            // The data's size: the view takes a new size only at its next layout.
            val width_ = (sticker!!.data.width + stickerMargin * 2)
            val height_ = (sticker!!.data.height + stickerMargin + stickerMarginBottom)
            animateSize(width_.toInt(), height_.toInt(), 700L, false)
            x = sticker!!.x - stickerMargin
            y = sticker!!.y - stickerMargin
            rotation = sticker!!.rotation
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /**
     * A frame becomes a frame sticker sized to the board, not selected and stored in the board,
     * and addSticker puts it in the old frame's place. A null frame removes the current frame
     * sticker, if there is one.
     */
    override fun setFrame(frame: StockFrame?) {
        frame?.let {
            addSticker(
                data = StickerFrameData(frame = frame,
                    width = this.width.toFloat(), height = this.height.toFloat()),
                updateBoard = true, selectSticker = false, hide = false)
        }
        if (frame == null) frameStickerView?.let { removeFrameSticker(it) }
        updated = true
    }

    /** Takes the frame off the board: its view, its place in the paint order and its props. */
    private fun removeFrameSticker(frameView: FrameStickerView) {
        binding.stickerFrameLayout.removeView(frameView)
        stickerViews.remove(frameView)
        board.removeStickerProps(frameView.data)
        frameStickerView = null
    }

    // Dims the frame sticker while touching and restores its opacity on release.
    private inner class FrameTouchListener(
        private val savedOpacity: Ref.IntRef,
        private val boardView: BoardView
    ) :
        Function1<MotionEvent, Unit> {
        /**
         * Runs as the selected sticker's touch callback but acts on the frame: on down it saves
         * the frame's opacity and draws the frame at 60, and on up or cancel it puts the saved
         * value back. Without a frame the saved value is -1 and nothing is restored.
         */
        override fun invoke(motionEvent: MotionEvent) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    savedOpacity.element = boardView.frameStickerView?.data?.opacity ?: -1
                    boardView.frameStickerView?.setOpacity2(60)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (savedOpacity.element != -1) {
                        boardView.frameStickerView?.setOpacity2(savedOpacity.element)
                    }
                }
            }

        }

    }

    /**
     * Text edits like this one are ignored unless the selected sticker is a StickerTextView.
     */
    override fun setTextCase2(case: Int) {
        if (activeSticker is StickerTextView) {
            (activeSticker as StickerTextView).textCase = case
            updated = true
        }
    }

    /**
     * Adds angle in degrees to the current rotation, so 90 twice from 0 gives 180; the handle is
     * redrawn to match.
     */
    override fun rotateSticker(angle: Int) {
        activeSticker?.rotation = activeSticker!!.rotation + angle
        updateStickerHandle()
        updated = true
    }

    override fun setTextGravity(gravity: Int) {
        if (activeSticker is StickerTextView) {
            (activeSticker as StickerTextView).gravity = gravity
            updated = true
        }
    }

    override fun flipSticker(axis: Int) {
        activeSticker?.flip(axis, true)
        updated = true
    }

    // The nudge panel's reset: no rotation and no flips.
    override fun flipReset() {
        activeSticker?.apply {
            rotation = 0f
            if (data.isHorizontalFlip) flip(0, true)
            if (data.isVerticalFlip) flip(1, true)
        }
        updateStickerHandle()
        updated = true
    }

    override fun setTextShadow(shadow: Shadow) {
        if (activeSticker is StickerTextView) {
            (activeSticker as StickerTextView).outerShadow = shadow
            updated = true
        }
    }

    /**
     * Centres the selected sticker in its parent on one axis or, for any other value, on both. The
     * parent size is halved in integer arithmetic: a 1001 wide parent and a 200 wide sticker give
     * x = 500 - 100 = 400.
     */
    override fun alignSticker(alignment: AlignmentAxis) {
        activeSticker?.apply {
            if (parent is ViewGroup) {
                val parentWidth = (parent as ViewGroup).width
                val parentHeight = (parent as ViewGroup).height
                when (alignment) {
                    AlignmentAxis.HORIZONTAL -> x = parentWidth / 2 - width / 2f
                    AlignmentAxis.VERTICAL -> y = parentHeight / 2 - height / 2f
                    else -> {
                        x = parentWidth / 2 - width / 2f
                        y = parentHeight / 2 - height / 2f
                    }
                }
            }
        }
        updateStickerHandle()
        updated = true
    }

    /**
     * Renders only the background layer, without stickers or watermark.
     */
    fun getBackgroundBitmap(): Bitmap = binding.backgroundView.toBitmap()

    /** The board drawn here, also as BackgroundCallback's getBoard (the property's JVM getter is renamed). */
    override fun getBoard(): Board = board

    /**
     * Assigning a board repaints the background from it: colour first, then the image, then the
     * stock background. setBackgroundImage resets the board's colour to transparent and clears its
     * stock background, so a board with an image path skips the stock branch.
     */
    @get:JvmName("boardValue")
    var board: Board = Board.DEFAULT
        set(value) {
            field = value
            val width = field.width.toFloat()
            val height = field.height.toFloat()
            exportSize = field.exportSize
            setBackgroundColor(field.backgroundColor, false)
            field.backgroundImagePath?.let {
                setBackgroundImage(it, false)
            }
            field.stockBackground?.let {
                setStockBackground(it, false)
            }

            // Width and height are read here, before posting, so BoardRescaleTask gets the size
            // saved in the board even though a later onSizeChanged writes the view's size into it.
            BoardRescaleTask(this, width, height).let { boardRescaleTask ->
                post(boardRescaleTask)
                return@let
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Writes the new view size into the board, then scales each sticker by the width ratio.
     * Heights follow each sticker's own aspect: a 200 by 100 sticker on a board going from 500 to
     * 1000 wide becomes 400 by 200. When both previous sides are zero, stickers keep their values.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val previousWidth: Int = board.width
        val previousHeight: Int = board.height
        board.width = w
        board.height = h
        Log.e("onSizeChanged", "W:" + w + " - " + oldw + " ~~~~ H: " + h + " - " + oldh)
        for (sticker in stickerViews) {
            if (previousHeight != 0 || previousWidth != 0) {
                // x and y are both scaled by the width ratio, so positions scale by one factor.
                // For example, going from 500 to 1000 wide moves (100, 40) to (200, 80).
                // Set past setX/setY, whose keep-inside guard would measure the old layer size.
                val currentPivotX = w.toFloat() * sticker.x / previousWidth.toFloat()
                sticker.translationX = currentPivotX
                sticker.data.x = currentPivotX
                val previousPivotY = sticker.y
                val currentPivotY = w.toFloat() * previousPivotY / previousWidth.toFloat()
                sticker.translationY = currentPivotY
                sticker.data.y = currentPivotY
                val previousWidth1 = sticker.data.width
                sticker.data.width = w.toFloat() * sticker.data.width / previousWidth.toFloat()
                val currentData: StickerData = sticker.data
                val previousHeight1 = sticker.data.height
                currentData.height = sticker.data.width * previousHeight1 / previousWidth1
                sticker.setLayoutSize(sticker.data.width.rounded(), sticker.data.height.rounded(), 4)
                // selectSticker sets this callback and clears it from the previous sticker, so
                // this reaches the selected sticker's handle and guidelines.
                val transformCallback = sticker.transformCallback
                transformCallback?.invoke(sticker, true, false)
            }
        }
        // setLayoutSize asks for a layout in the middle of this layout pass, which the sticker's own
        // layout then clears: the views take their new sizes on the next pass.
        post { stickerViews.forEach { it.requestLayout() } }
    }

    /**
     * The same two steps for each vector sticker type: store the new colours in the data, then
     * render the original again into the view's image with them. Other sticker types are left as
     * they are and the board is not marked changed.
     */
    override fun setSvgColor(fg: Int, bg: Int) {
        activeSticker?.let {
            if (it is StickerSvgView) {
                it.data.updateColor(fg, bg)
                it.data.renderOriginal(it.context, it.imageView)
                updated = true
            } else if (it is StickerLogoView) {
                it.data.updateColor(fg, bg)
                it.data.renderOriginal(it.context, it.imageView)
                updated = true
            } else if (it is StickerDecorView) {
                it.data.updateColor(fg, bg)
                it.data.renderOriginal(it.context, it.imageView)
                updated = true
            }
        }
    }

    /** The colour tool of a vector sticker: the drawing's colour [key] now shows as [color]. */
    override fun onColorChanged(key: Int, color: Int) = setSvgColor(key, color)

    override fun setTextStroke(stroke: Stroke) {
        (activeSticker as? StickerTextView)?.let {
            it.stroke = stroke
            updated = true
        }
    }

    /**
     * Kept in the board, not in the view; setting it also reshapes this view to the size's ratio
     * through applyRatio, and the board setter assigns it so the loaded board's ratio applies.
     */
    var exportSize: ExportSize
        get() = board.exportSize
        set(value) {
            board.exportSize = value
            applyRatio(value.ratio, false)
        }

    fun setOnWatermarkClickListener(listener: OnClickListener) {
        watermarkView?.setOnClickListener(listener)
    }

    fun setOnWatermarkLongClickListener(listener: View.OnLongClickListener) {
        watermarkView?.setOnLongClickListener(listener)
    }

    override fun setTextColor(color: Colorx) {
        (activeSticker as? StickerTextView)?.let {
            it.color = color
            updated = true
        }
    }

    /**
     * The text view gets the spacing converted from dp to pixels with a multiplier of 1, while the
     * data keeps the dp value.
     */
    override fun setTextLineSpacing(spacing: Float) {
        (activeSticker as? StickerTextView)?.let {
            it.textView.let { textView ->
                textView.setLineSpacing(spacing.dpToPx(), 1f)
                it.data.lineSpacing = spacing
                updated = true
            }
        }
    }

    /**
     * Offsets from the current position: (100, 40) nudged by (5, -5) ends at (105, 35).
     */
    override fun moveSticker(dx: Int, dy: Int) {
        activeSticker?.let {
            it.x += dx
            it.y += dy
        }
        updateStickerHandle()
        updated = true
    }

    /**
     * Grows the width by delta and scales the height by the same factor: a 200 by 100 sticker with
     * delta 20 becomes 220 by 110. value is only logged. The board is marked changed only if
     * resize reports success, but the handle is always redrawn.
     */
    override fun resizeSticker(value: Float, delta: Float) {
        "Value:$value Delta: $delta".logE(this)
        activeSticker?.run {
            val newWidth = width + delta
            val newHeight = newWidth / width * height
            val resized = resize(newWidth, newHeight)
            if (resized) {
                updated = true
            }
            updateStickerHandle()
        }
    }

    override fun setTextFont(font: FontGoogle) {
        ((activeSticker as? StickerTextView?))?.let {
            it.font = font
            updated = true
        }
    }

    /**
     * A TextView's letterSpacing is in ems; the same number goes into the data.
     */
    override fun setTextLetterSpacing(spacing: Float) {
        (activeSticker as? StickerTextView)?.let {
            it.textView.let { textView ->
                textView.letterSpacing = spacing
                it.data.characterSpacing = spacing
                updated = true
            }
        }
    }

    /**
     * Only the drawable-based sticker takes a shape background; the data keeps it and renders it
     * into the sticker's image.
     */
    override fun setShapeBackground(drawable: DrawableData) {
        if (activeSticker is SvgStickerView) {
            ((activeSticker as SvgStickerView?)!!).let {
                it.data.drawableData = drawable
                it.data.renderDrawable(it.imageView)
                updated = true
            }
        }
    }

    override fun setImageScaleType(scaleType: ImageView.ScaleType) {
        (activeSticker as? StickerImageView)?.let {
            it.setScaleType(scaleType)
            updated = true
        }
    }

    /**
     * Null unless the selected sticker is an image sticker.
     */
    override val imageData: StickerImageData? get() = (activeSticker as? StickerImageView)?.data

    /**
     * Stored in the data first, then applied to the view from there; the board is marked changed
     * even with no selection.
     */
    override fun setStickerAxisRotation(x: Double, y: Double) {
        activeSticker?.apply {
            data.axisRotation = StickerData.Axis(x.toFloat(), y.toFloat())
            applyAxisRotation(data.axisRotation)
        }
        updated = true
    }

    override fun setStickerOpacity(value: Int) {
        activeSticker?.setOpacity2(value)
        updated = true
    }

    /**
     * Builds the view class that matches the data type, renders its content and places it; for any
     * other data type it returns null and adds nothing.
     */
    fun addSticker(
        data: StickerData, updateBoard: Boolean = false, selectSticker: Boolean = true,
        hide: Boolean = false
    ): BaseStickerView<*>? {
        val context = context
        var stickerView: BaseStickerView<*>? = null
        if (data is StickerTextData) {
            val textStickerView = StickerTextView(context)
            textStickerView.data = data
            textStickerView.textView.data = data
            // A text sticker draws its shape background when the data has one; only without a
            // shape is a stock background rendered behind the text. The let returns the shape, so
            // the null test means no shape.
            if (data.shapeBackground?.let { shapeBackground ->
                    textStickerView.backgroundImageView.renderShape(shapeBackground)
                    return@let shapeBackground

                } == null) {
                data.stockBackground?.let {
                    it.downloadOriginalAndRender(
                        textStickerView.context, textStickerView.backgroundImageView)
                    return@let
                }
            }
            stickerView = textStickerView
        } else if (data is StickerImageData) {
            val stickerImageView = StickerImageView(context)
            stickerImageView.data = data
            val app = DesignStudioApp.instance()
            // Loaded through Glide on the application context and fitted inside the image view;
            // the scale type then comes from the data.
            Glide.with(app)
                .load(data.assetPath)
                .fitCenter()
                .into(stickerImageView.imageView)
            stickerImageView.imageView.scaleType = data.scaleType
            stickerView = stickerImageView
        } else if (data is StickerSvgData) {
            val stickerSvgView = StickerSvgView(context)
            stickerSvgView.data = data
            data.renderOriginal(stickerSvgView.context, stickerSvgView.imageView)
            stickerView = stickerSvgView
        } else if (data is StickerLogoData) {
            val stickerLogoView = StickerLogoView(context)
            stickerLogoView.data = data
            data.renderOriginal(stickerLogoView.context, stickerLogoView.imageView)
            stickerView = stickerLogoView
        } else if (data is StickerDecorData) {
            val stickerDecorView = StickerDecorView(context)
            stickerDecorView.data = data
            data.renderOriginal(stickerDecorView.context, stickerDecorView.imageView)
            stickerView = stickerDecorView
        } else if (data is StickerModel) {
            val stickerModel = SvgStickerView(context)
            stickerModel.data = data
            data.renderDrawable(stickerModel.imageView)
            stickerView = stickerModel
        } else if (data is StickerFrameData) {
            val frameStickerView = FrameStickerView(context)
            frameStickerView.data = data
            // A frame already downloaded renders at once; otherwise FrameRenderer receives the
            // download and renders it for this data and view.
            if (data.frame.isOriginalDownloaded(frameStickerView.context)) {
                data.frame.renderOriginal(frameStickerView.context, frameStickerView.imageView)
            } else {
                data.frame.downloadOriginal(
                    frameStickerView.context,
                    FrameRenderer(data, frameStickerView)
                )
            }
            stickerView =
                frameStickerView
        }

        stickerView?.let {
            // Position, size, rotation, flips and opacity come from the data before the view is
            // placed, as BaseStickerView asks.
            @Suppress("UNCHECKED_CAST")
            (it as BaseStickerView<StickerData>).applyData(data)
            // Index of the current frame sticker, or -1. A new frame takes that slot in the list
            // and the layer, so the frame keeps its depth among the stickers; any other sticker
            // goes on top.
            val position = stickerViews.indexOfFirst { sticker -> sticker is FrameStickerView }

            if (it is FrameStickerView && position >= 0) {
                stickerViews.removeAt(position)
                stickerViews.add(position, it)
            } else {
                stickerViews.add(it)
            }
            if (selectSticker) {
                selectSticker(it)
            } else {
                it.isSelected = false
            }
            // Each sticker reports taps back through these hooks, one to select it and one to open
            // it for editing.
            it.selectCallback = { stickerView -> selectSticker(stickerView) }
            it.edit = { stickerView -> callback?.onStickerTapped(stickerView) }
            it.visibility = if (data.isVisible) VISIBLE else GONE
            // The old frame view leaves the layer before the new one is added at the same index,
            // so the child order stays equal to stickerViews.
            if (it is FrameStickerView && position >= 0) {
                frameStickerView?.let { layout ->
                    binding.stickerFrameLayout.removeView(layout)
                }
                binding.stickerFrameLayout.addView(it, position)
            } else {
                binding.stickerFrameLayout.addView(it)
            }
            if (it is FrameStickerView) {
                frameStickerView = it
            }
            if (updateBoard) {
                // The board gives the sticker the next free id. The view id is set from it below.
                data.id = 0
                board.addStickerProps(data)
                updated = true
                callback?.onStickersChanged()
            }
            // 4 is View.INVISIBLE: the sticker is laid out and measured but not drawn until the
            // posted block has centred it. For example, a board measured 1000 by 1000, a sticker
            // of 200 by 100 and a bottom margin of 40 give x 400 and y 500 - 30 = 470.
            if (hide) {
                it.visibility = 4
                it.post {
                    // Centred, then lowered by half the bottom margin, and shown once in place.
                    val margin = context.resources.getDimension(R.dimen.sticker_margin_bottom)
                    it.x = (measuredWidth / 2 - it.measuredWidth / 2).toFloat()
                    it.y = measuredHeight / 2 - (it.measuredHeight - margin) / 2
                    it.visibility = VISIBLE
                    // The new sticker was selected before it moved: the handle follows it.
                    updateStickerHandle()
                }

            }
            // The view id is the data id: fresh from the board with updateBoard, otherwise
            // whatever the data carried.
            it.id = data.id
        }
        return stickerView
    }

    /**
     * Leaves no sticker selected, sets deselected to false and reports onStickerCleared, then
     * onResetAll.
     */
    fun reset() {
        activeSticker?.isSelected = false
        activeSticker = null
        setDeselectedState(false)
        clearStickerSelection()
        activeSticker?.isSelected = false
        activeSticker = null
        callback?.onResetAll()

    }

    /**
     * Draws the sticker layer over the background at the origin, adds the watermark at its own
     * position when visible, then scales the result without filtering. For export the size comes
     * from exportSize, inches times 96 and centimetres times 37.79, so 2 in gives 192. Otherwise
     * the width is 500 and the height keeps the view's aspect, so an 800 by 600 view gives 500 by
     * 375.
     */
    fun exportBitmap(onBitmap: (Bitmap) -> Unit, forExport: Boolean) {
        val bgBitmap = binding.backgroundView.toBitmap()
        val stickerLayoutBitmap = binding.stickerFrameLayout.toBitmap()
        var combined = bgBitmap.combineBitmap(stickerLayoutBitmap, 0f, 0f)

        watermarkView?.let { watermarkView ->
            if (watermarkView.visibility == View.VISIBLE) {
                combined = combined.combineBitmap(
                    watermarkView.toBitmap(),
                    watermarkView.x, watermarkView.y
                )
            }
        }
        val exportWidth: Float
        val exportHeight: Float
        if (forExport) {
            exportWidth = when (exportSize.unit) {
                "in" -> exportSize.width * 96f
                "cm" -> exportSize.width * 37.79f
                else -> exportSize.width
            }
            exportHeight = when (exportSize.unit) {
                "in" -> exportSize.height * 96f
                "cm" -> exportSize.height * 37.79f
                else -> exportSize.height
            }

        } else {
            exportWidth = 500f
            exportHeight = 500f * this.height / this.width
        }

        val afterReSize: Bitmap = Bitmap.createScaledBitmap(
            combined,
            exportWidth.toInt(), exportHeight.toInt(), false
        )
        if (!combined.isRecycled) {
            combined.recycle()
        }
        onBitmap(afterReSize)
    }

    /**
     * Stores transparent in the board and paints it, whatever the current background.
     */
    fun resetBackgroundColor() {
        board.backgroundColor = Colorx.TRANSPARENT

        binding.backgroundView.applyColorx(
            board.backgroundColor, 0
        )
    }

    /**
     * Clears the image path in the board and the image on the background view; the colour and the
     * stock background stay.
     */
    fun clearBackgroundImage() {
        board.backgroundImagePath = null
        binding.backgroundView.setImagePath(null)

    }


    companion object { const val INITIAL_INDEX = 0 }

    /**
     * onStickerCleared comes from clearStickerSelection and reset, onSelectionEmpty when
     * removeSticker leaves no non-frame sticker, onStickerTapped from a sticker's edit hook,
     * onStickerSelected from selectSticker, and onStickerDeselected from setDeselectedState(true).
     */
    interface BoardCallback {
        fun onStickerCleared()
        fun onSelectionEmpty()
        fun onStickerTapped(sticker: BaseStickerView<*>)
        fun onStickerSelected(sticker: BaseStickerView<*>)
        fun onResetAll()
        fun onStickerDeselected()
        /** A sticker was added to the board or removed from it. */
        fun onStickersChanged()
    }
}
