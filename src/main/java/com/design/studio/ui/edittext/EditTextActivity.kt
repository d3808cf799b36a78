/*
 * A screen for editing one piece of text. It reads the starting text, a new-item flag and an
 * optional font from the launching intent, shows the text with the cursor at its end, and applies
 * the font once the typeface arrives. Pressing done trims the text. Empty text shows an alert and
 * keeps the screen open. Otherwise the text and the unchanged flag go back as a RESULT_OK result.
 * Back finishes without setting a result.
 */
package com.design.studio.ui.edittext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.ads.BannerAdFragment
import analytics.CompositeTracker
import app.base.ui.BaseActivity
import com.design.studio.model.google.FontGoogle
import com.logo.maker.studio.R
import app.binding2.ToolbarHostBinding as ActivityEditTextBinding
import extensions.addFragment
import extensions.enableHomeUp
import androidx.core.graphics.drawable.DrawableCompat

class EditTextActivity : BaseActivity<ActivityEditTextBinding>()
{
    /**
     * Read from the "editing.isNew" extra (false when absent) and returned unchanged beside the
     * edited text.
     */
    private var isNew = false

    val editTextView
        get() = binding.contentView.editText

    companion object {}

    override fun createBinding(): ActivityEditTextBinding
    {
        return ActivityEditTextBinding.inflate(layoutInflater)
    }


    /**
     * No setResult here, so the caller receives the default RESULT_CANCELED and no text.
     */
    override fun handleBack() {
        finish()
        CompositeTracker.trackBack()
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled( true)
        enableHomeUp()
        setTitle(getString(R.string.title_activity_edit_text))
        isNew = intent.getBooleanExtra("editing.isNew", false)
        val text = intent.getStringExtra("editing.text")
        if (text != null)
        {
            editTextView.setText(text)
            // Puts the cursor after the last character, or at 0 when the text is null.
            editTextView.setSelection(editTextView.text?.length ?: 0)
        }

        // API 33 added the typed getParcelableExtra. Older releases use the deprecated untyped
        // call with a safe cast, so an extra of another type yields null.
        val fontGoogle = if (Build.VERSION.SDK_INT >= 33)
        {
            intent.getParcelableExtra("editing.font", FontGoogle::class.java)
        }
        else
        {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("editing.font") as? FontGoogle
        }
        // The typeface is set in the callback, so the text shows in the default font until the
        // requested font is delivered.
        fontGoogle?.requestFont { typeface ->
            editTextView.typeface = typeface
        }
        addFragment(
            R.id.bannerAdContainerView,
            BannerAdFragment.newInstance(
                "edit_text_activity",
                getString(R.string.banner_ad_text_editor)
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.menu_done, menu)
        val len = menu.size()
        for (i in 0 until len)
        {
            val item = menu.getItem(i)
            val drawable = item.icon
            if (drawable != null)
            {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // users of the same icon resource.
                drawable.mutate()
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == R.id.action_done)
        {
            // Trimming makes whitespace-only input count as empty; for example "  hi " is returned
            // as "hi".
            val text = editTextView.text.toString().trim()
            val intent = Intent()
            if (text.isEmpty())
            {
                showAlert(getString(R.string.error_empty_text))
            }
            else
            {
                intent.putExtra("editing.text", text)
                intent.putExtra("editing.isNew", isNew)
                setResult(RESULT_OK, intent)
                finish()
            }
            // True in both branches because the done item is handled here, whether the result was
            // sent or the alert was shown.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
