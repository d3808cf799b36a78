/*
 * Non-cancelable dialog showing a download's title and thumbnail above a progress label that
 * starts at zero percent.
 */
package app.dialogs

import android.content.Context
import android.view.LayoutInflater
import app.binding2.ContentDialogBinding
import com.design.studio.ui.content.common.entity.DownloadableContent

class DownloadingDialog(
    context: Context,
    val title: String,
    val content: DownloadableContent,
): BindingDialog<ContentDialogBinding>(context, false) {

    override fun inflateBinding(inflater: LayoutInflater): ContentDialogBinding
            = ContentDialogBinding.inflate(inflater)

    override fun bindViews(binding: ContentDialogBinding) {
        // Only the starting value is set here; the newline puts the number and the percent sign on
        // separate lines.
        binding.progressTextView.text = "0\n%"
        binding.messageTextView.text = title
        // The content draws its own thumbnail into the image view, using the dialog's context.
        content.renderThumbnail(context, binding.imageView)
    }
}
