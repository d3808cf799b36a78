/*
 * Shows the about screen, with a back button and links that open the company's and the app's
 * Facebook and Instagram pages through ACTION_VIEW intents. Instagram links first target the
 * Instagram app and fall back to a plain web link when the app is missing.
 */
package com.design.studio.ui.about

import app.ui.about.BaseAboutActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import app.binding2.ScreenToolbarBinding as ActivityAboutBinding

class AboutActivity : BaseAboutActivity<ActivityAboutBinding>() {

    override fun createBinding(): ActivityAboutBinding = ActivityAboutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val isRequestedForResult = intent.getBooleanExtra("RequestedForResult", false)

        // Closes the screen without setting a result.
        binding.contentLayout.backButton.setOnClickListener {
            finish()
        }
        // Facebook links set no package, so any app that handles the web URL can open them.
        binding.contentLayout.companyFb.setOnClickListener {
            val link = "https://www.facebook.com/sample.company/"
            val facebookIntent = Intent(Intent.ACTION_VIEW)
            facebookIntent.data = Uri.parse(link)
            startActivity(facebookIntent)
        }
        // The _u path is sent only to the Instagram package; if that app is not installed,
        // startActivity throws ActivityNotFoundException and the plain profile URL is opened with
        // no package instead.
        binding.contentLayout.companyInsta.setOnClickListener {
            val uri = Uri.parse("http://instagram.com/_u/sample.company")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/sample.company")
                    )
                )
            }
        }
        binding.contentLayout.appFb.setOnClickListener {
            val facebookLink = "https://www.facebook.com/sample.app/"
            val facebookIntent = Intent(Intent.ACTION_VIEW)
            facebookIntent.data = Uri.parse(facebookLink)
            startActivity(facebookIntent)
        }
        // Same app-then-web fallback as the company Instagram link, applied to the app's own
        // profile.
        binding.contentLayout.appInsta.setOnClickListener {
            val instagramIntent = Intent(Intent.ACTION_VIEW)
            instagramIntent.data = Uri.parse("http://instagram.com/_u/sample.app")
            instagramIntent.`package` = "com.instagram.android"
            try {
                startActivity(instagramIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample.app")))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow ends the screen with RESULT_CANCELED for any caller waiting on a
        // result; other items go to the base class.
        return if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
