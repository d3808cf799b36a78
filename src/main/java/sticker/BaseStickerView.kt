/*
 * A FrameLayout base for stickers that can be dragged, resized, rotated and flipped, with each
 * geometric change written back into a StickerData model. The constructor inflates an overlay
 * layout, wraps its handles in OverlayBinding, puts the subclass's content view into the inner
 * frame, and routes the edge and corner handles to a drag listener and the rotate handle to a
 * rotate listener. `data` is lateinit and setX, setY, setRotation and flip write into it, so
 * applyData must run before any of them. Finger drags move the view by raw screen offsets, single
 * taps select it and double taps go to the subclass.
 */
package sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.OverlayBinding
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerData.Axis
import com.logo.maker.studio.R
import helpers.AdsHelper
import adapters.BindingAdapters

abstract class BaseStickerView<Data : StickerData>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    open val maintainRatio = true
    lateinit var data: Data
    /**
     * Label passed to logDebug.
     */
    @JvmField val tag = "StickerView";

    /**
     * Both this and editorLayout are set in onAttachedToWindow to the same parent, so editorLayout
     * throws if read before the view is attached.
     */
    var parentGroup: ViewGroup? = null
    lateinit var editorLayout: View
    val binding: OverlayBinding;

    @JvmField var pivx = 0;
    @JvmField var pivy = 0;
    @JvmField var startDegree = 0f;

    val rotateTouchListener: View.OnTouchListener = RotateTouchListener(this);
    /**
     * Distance from the finger's raw position to the view's x at ACTION_DOWN; for example, x=100
     * and rawX=130 give 30, so a move to rawX=180 places x at 150 and the grab point stays under
     * the finger.
     */
    @JvmField var touchOffsetX = 0f;
    @JvmField var touchOffsetY = 0f;
    /**
     * Receives every touch event that the gesture detector did not consume, before the move
     * handling runs.
     */
    @JvmField var touchCallback: ((event: MotionEvent) -> Unit)? = null;
    /**
     * Called on each selected move with isMoving true and on ACTION_UP with isMoving false;
     * onTouchEvent always passes isFinger as true.
     */
    @JvmField var transformCallback: ((view: BaseStickerView<*>, isMoving: Boolean, isFinger: Boolean) -> Unit)? = null
    /**
     * Invoked after a confirmed single tap, once isSelected has been set.
     */
    var selectCallback: ((view: BaseStickerView<*>) -> Unit)? = null
    var edit: ((view: BaseStickerView<*>) -> Unit)? = null
    @JvmField var log = false

    @JvmField var pdx = 0f
    @JvmField var pdy = 0f

    /**
     * One instance is shared by the three corner buttons, the four edge controls and scaleButton.
     */
    val scaleTouchListener: View.OnTouchListener = DragTouchListener(this, context);
    /**
     * resizeWidth and resizeHeight reject any size at or below this value; resize does not check
     * it.
     */
    private val minSize = context.resources.getDimensionPixelSize(R.dimen.sticker_min_size);
    /**
     * Minimum strip of the sticker, in pixels, that setX and setY keep inside the parent.
     */
    val positionThreshold = BindingAdapters.dpToPx(5);

    private val gestureDetector: GestureDetector


    init {
        val inflater = LayoutInflater.from(context);
        // Inflated without attaching to the root and then added explicitly as the only direct
        // child.
        val view = inflater.inflate(R.layout.view_sticker, this, false);
        addView(view);

        // Looks up a required child view, failing with the view's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val borderImageView: AppCompatImageView = requireView(R.id.borderImageView)
        val bottomEdgeControl: AppCompatImageView = requireView(R.id.bottomEdgeControl)
        val bottomLeftButton: AppCompatImageView = requireView(R.id.bottomLeftButton)
        val controlsLayout: RelativeLayout = requireView(R.id.controlsLayout)
        val frameLayout: FrameLayout = requireView(R.id.frameLayout)
        val leftEdgeControl: AppCompatImageView = requireView(R.id.leftEdgeControl)
        val menuButton: AppCompatImageView = requireView(R.id.menuButton)
        // The inflated root is cast directly, so the layout's root must be a RelativeLayout.
        val relativeLayout = view as RelativeLayout
        val rightEdgeControl: AppCompatImageView = requireView(R.id.rightEdgeControl)
        val rotateButton: AppCompatImageView = requireView(R.id.rotateButton)
        val scaleButton: AppCompatImageView = requireView(R.id.scaleButton)
        val topEdgeControl: AppCompatImageView = requireView(R.id.topEdgeControl)
        val topLeftButton: AppCompatImageView = requireView(R.id.topLeftButton)
        val topRightButton: AppCompatImageView = requireView(R.id.topRightButton)
        // Eleven views go into the binding; borderImageView, controlsLayout and menuButton are
        // only looked up, but init still fails if the layout lacks them.
        binding = OverlayBinding(
            relativeLayout,
            bottomEdgeControl,
            bottomLeftButton,
            frameLayout,
            leftEdgeControl,
            rightEdgeControl,
            rotateButton,
            scaleButton,
            topEdgeControl,
            topLeftButton,
            topRightButton
        );

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        // This runs inside the base constructor, before a subclass's own property initializers, so
        // getContentView must not rely on fields the subclass initializes.
        frameLayout.addView(getContentView());

        topLeftButton.setOnTouchListener(this.scaleTouchListener);
        topRightButton.setOnTouchListener(this.scaleTouchListener);
        bottomLeftButton.setOnTouchListener(this.scaleTouchListener);

        scaleButton.setOnTouchListener(this.scaleTouchListener);
        rotateButton.setOnTouchListener(this.rotateTouchListener);

        leftEdgeControl.setOnTouchListener(this.scaleTouchListener);
        topEdgeControl.setOnTouchListener(this.scaleTouchListener);

        rightEdgeControl.setOnTouchListener(this.scaleTouchListener);
        bottomEdgeControl.setOnTouchListener(this.scaleTouchListener);

        this.gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                logDebug(tag, "onDoubleTap :" + e.action);
                onStickerDoubleTapped()
                return true;
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                logDebug(tag, "onSingleTapConfirmed" + e.action);
                // handle single tap here
                this@BaseStickerView.isSelected = true;
                this@BaseStickerView.selectCallback?.invoke(this@BaseStickerView);
                return true;
            }
        });
    }

    abstract fun getContentView(): View;

    // Debug log hook; the message is built but not written anywhere.
    private fun logDebug(tag: String, msg: String) {
    }

    /**
     * `data` is stored first because the setters below write into it; setX and setY may refuse the
     * stored position when a parent is present, and the flip calls with false reapply the stored
     * flip flags without toggling them.
     */
    fun applyData(data: Data) {
        this.data = data;

        val opacity = data.opacity;
        val x = data.x;
        val y = data.y;
        val axisRotation = data.axisRotation

        this.setOpacity2(opacity);
        setX(x);
        setY(y);
        resize(data.width, data.height)
        this.rotation = data.rotation;
        this.applyAxisRotation(axisRotation)
        this.setBackgroundColor(Color.TRANSPARENT)

        flip(1, false)
        flip(0, false)
    }

    /**
     * An i of 1 means vertical and any other value means horizontal; a flip value of true toggles
     * the stored flag. The sign is applied to the inner frame only, so the handles stay
     * unmirrored.
     */
    fun flip(i: Int, flip: Boolean) {
        if (i == 1) {
            if (flip) {
                data.isVerticalFlip = !data.isVerticalFlip;
            }
            binding.frameLayout.scaleY = if (data.isVerticalFlip) -1f else 1f;
        } else {
            if (flip) {
                data.isHorizontalFlip = !data.isHorizontalFlip;
            }
            binding.frameLayout.scaleX = if (data.isHorizontalFlip) -1f else 1f;
        }
    }

    /**
     * A null axis is stored as null in data, but Axis.DEFAULT is applied to the view.
     */
    fun applyAxisRotation(axisRotation: Axis?) {
        data.axisRotation = axisRotation;
        val axis = axisRotation ?: Axis.DEFAULT;

        this.rotationX = axis.x;
        this.rotationY = axis.y;
    }

    /**
     * Returns false and changes nothing when the height is at or below minSize.
     */
    fun resizeHeight(height: Float): Boolean {
        if (height <= minSize) return false;

        val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(height.toInt(), data.height.toInt())

        if (height > minSize) {
            layoutParams.height = AdsHelper.roundToInt(height);
            data.height = height
        }

        this.layoutParams = layoutParams;
        return true;
    }

    private fun setPositionXOffset(f: Float) {
        val x = this.x + f
        val y = this.getY();
        setX(x);
        setY(y);
    }

    private fun setPositionYOffset(f: Float) {
        val x = this.x;
        val y = this.getY() + f
        setX(x);
        setY(y);
    }

    /**
     * Returns the view's height, not a coordinate.
     */
    fun getBottomEdge(): Float {
        return this.height.toFloat();
    }

    /**
     * Adds half the width to x; for example, x=100 and width=80 give 140.
     */
    fun getMidHorizontal(): Float {
        return getStart() + (getEnd() / 2f);
    }

    fun getEnd(): Float {
        return this.width.toFloat();
    }


    fun getStart(): Float {
        return this.getX();
    }


    fun getTopEdge(): Float {
        return this.getY();
    }

    /**
     * Adds half the height to y, mirroring getMidHorizontal.
     */
    fun getMidVertical(): Float {
        return getTopEdge() + (this.getBottomEdge() / 2f);
    }


    /**
     * The smaller requested side is recomputed from the current data's aspect ratio when both
     * stored sides are positive. For example, with data 200x100, resize(150, 300) gives width
     * 200*300/100=600 and keeps height 300. Equal sides, or a zero stored side, leave the request
     * as it is.
     */
    fun resize(width: Float, height: Float): Boolean {
        val canResize = (data.width > 0 && data.height > 0)
        var targetWidth = width
        if (targetWidth < height && canResize) {
            // Keep track of ratio here
            val ratio = data.width * height / data.height
            targetWidth = ratio;
        }

        var targetHeight = height;
        if (targetHeight < width && canResize) {
            val ratio = data.height * width / data.width
            targetHeight = ratio;
        }
        // Rejects a zero or negative result before touching the layout.
        if (!(targetWidth > 0 && targetHeight > 0)) return false
        val update = {
            val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(-2, -2);

            layoutParams.width = AdsHelper.roundToInt(targetWidth);
            data.width = targetWidth;

            layoutParams.height = AdsHelper.roundToInt(targetHeight);
            data.height = targetHeight;

            this.layoutParams = layoutParams;
        }
        // Any exception thrown while applying is caught and ignored, and the method still returns
        // true.
        try {
            update.invoke()
        } catch (e: Exception) {
        }
        return true;
    }

    /**
     * Width counterpart of resizeHeight; it returns false and changes nothing at or below minSize.
     */
    fun resizeWidth(width: Float): Boolean {
        if (width <= minSize) return false;

        val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(width.toInt(), data.height.toInt());
        if (width > minSize) {
            layoutParams.width = AdsHelper.roundToInt(width);
            data.width = width;
        }

        this.layoutParams = layoutParams;
        return true;
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow();
        this.parentGroup = (this.parent as ViewGroup);
        this.editorLayout = this.parentGroup!!;
    }

    abstract var outerShadow: Shadow?;


    abstract var color: Colorx;

    /**
     * Declared final so subclasses cannot replace drawing at this level.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Locked stickers return false so that touches reach views beneath them.
        if (data.isLocked) return false;

        // When the detector reports the event as handled, no drag or callback runs for it.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        this.touchCallback?.invoke(event);
        val rawX = event.rawX.toInt();
        val rawY = event.rawY.toInt();
        var isMoving = false;
        var isFinger = true;
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.touchOffsetX = rawX - this.x;
                this.touchOffsetY = rawY - this.y;
            }

            MotionEvent.ACTION_MOVE -> {
                // Unselected stickers ignore moves until a single tap selects them.
                if (this.isSelected) {
                    isMoving = true;

                    val updateX = rawX - this.touchOffsetX;
                    val updateY = rawY - this.touchOffsetY;
                    setX(updateX);
                    setY(updateY);
                    transformCallback?.invoke(this, isMoving, isFinger)
                }
            }

            MotionEvent.ACTION_UP -> {
                this.transformCallback?.invoke(this, isMoving, isFinger)
            }
        }
        return true;
    }

    /**
     * Moves are refused silently when the right edge would sit within positionThreshold of the
     * parent's left edge, or x would come within it of the parent's right edge. For example, with
     * a width of 100 and a threshold of 5, x=-96 leaves 4 and is refused. Without a parent no
     * limit applies.
     */
    override fun setX(x: Float) {
        if (this.parent != null) {
            if ((this.width + x) <= positionThreshold) {
                return;
            }
            if (x >= ((this.parent as View).width) - positionThreshold) {
                return;
            }
        }
        super.setX(x)
        data.x = x;
    }


    /**
     * Keeps data.rotation in step with every rotation change, including the one in applyData.
     */
    override fun setRotation(r: Float) {
        super.setRotation(r)
        data.rotation = r;
    }

    /**
     * Vertical counterpart of setX, using height and the parent's height.
     */
    override fun setY(y: Float) {
        if (this.parent != null) {
            if (this.height + y <= positionThreshold) {
                return;
            }

            if (y >= ((this.parent as View).height - positionThreshold)) {
                return
            }
        }
        super.setY(y)
        data.y = y;
    }

    /**
     * Receives the integer opacity stored in data and is called from applyData.
     */
    abstract fun setOpacity2(opacity: Int)
    abstract fun onStickerDoubleTapped()

    /**
     * Default does nothing; subclasses may override it.
     */
    open fun onStickerRelease() {
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }
}
