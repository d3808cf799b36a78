/*
 * Full-screen activity that loads the image URL passed under the "EXTRA_URL" extra into
 * imageShowView. Tapping the layout calls onBackPressed, and handleBack finishes the activity
 * after its transition.
 */
package com.design.studio.ui.images.unsplashpack.presentation

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseActivity
import extensions.setImage
import app.binding2.ImageBinding as ActivityImageShowBinding

class PhotoShowActivity : BaseActivity<ActivityImageShowBinding>() {

    override fun createBinding(): ActivityImageShowBinding =
        ActivityImageShowBinding.inflate(layoutInflater)

    override fun handleBack() {
        // finishAfterTransition reverses a shared-element enter transition if one ran; otherwise
        // it finishes normally.
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is absent.
        binding.imageShowView.setImage(intent.getStringExtra("EXTRA_URL"))
        binding.layout.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
