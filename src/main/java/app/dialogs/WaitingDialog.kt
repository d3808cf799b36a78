/*
 * Non-cancelable wait dialog that pairs a fixed wait title from resources with the caller's
 * message.
 */
package app.dialogs

import android.content.Context
import android.view.LayoutInflater
import app.binding2.CardItemBinding
import com.logo.maker.studio.R

class WaitingDialog(context: Context, val message: String):
    BindingDialog<CardItemBinding>(context, false) {

    /**
     * Read once at construction from the given context, before onCreate runs.
     */
    val title = context.getString(R.string.title_wait)

    override fun inflateBinding(inflater: LayoutInflater): CardItemBinding
        = CardItemBinding.inflate(inflater)

    override fun bindViews(binding: CardItemBinding) {
        // The resource title goes into subtitleText and the message into titleText.
        binding.subtitleText.text = title
        binding.titleText.text = message
    }
}
