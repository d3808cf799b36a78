/*
 * Hosts the frame editing controls: an opacity seek bar and horizontal and vertical flip buttons,
 * all acting on a FrameEditor that FrameFeatureFragment assigns when it creates this fragment. The
 * seek bar sends the user's drags to the editor and also mirrors the selected sticker's opacity
 * from the activity-scoped EditorViewModel. The fromUser check keeps these two directions apart,
 * so an update from the observer is never sent back to the editor. Horizontal flip calls the
 * editor directly, while vertical flip goes through an ActionClickDispatcher built with this
 * fragment.
 */
package app.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment
import app.dialogs.ActionClickDispatcher
import app.binding2.FragmentFrameControlsBinding
import com.design.studio.ui.editor.EditorViewModel
import controls.FrameControlsListener as FrameEditor
import extensions.addInsets

internal class FrameControlsFragment() : BaseFragment<ViewBinding>() {

    /**
     * Scoped to the activity, so a sticker selected elsewhere in the editor shows up here.
     */
    private val viewModel: EditorViewModel
        by activityViewModels()
    /**
     * Every use is a safe call, so taps and drags do nothing until an editor is set.
     */
    @JvmField var editor : FrameEditor? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFrameControlsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentFrameControlsBinding).seekbarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only a finger sets the frame's opacity; the sticker observer below just shows it.
                if (fromUser) editor?.onOpacityChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        (binding as FragmentFrameControlsBinding).buttonFlipH.setOnClickListener { editor?.flipHorizontal() }
        (binding as FragmentFrameControlsBinding).buttonFlipV.setOnClickListener(ActionClickDispatcher(10, this))

        (binding as FragmentFrameControlsBinding).rootLayout.addInsets(applyTop = true)
        // Opacity falls back to 100 when no sticker is selected
        viewModel.stickerData.observe(viewLifecycleOwner) { newData ->

            (binding as FragmentFrameControlsBinding).seekbarView.progress =newData?.data?.opacity?:100
        }

    }


    companion object { const val DEFAULT_INDEX = 0 }
}
