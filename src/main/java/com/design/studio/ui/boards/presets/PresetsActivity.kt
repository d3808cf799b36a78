/*
 * Reads the preset definitions bundled in presets.json, tags each size with its preset's name and
 * color, and lists them. Tapping a size routes it by case. The Custom preset opens the custom-size
 * dialog. Sizes named Logo move on to the logo collection screen. Any other size shows a wait
 * dialog while the view model checks for stock backgrounds and passes the answer to a
 * PresetBackgroundPrompt. launchEditor opens the editor with a size and background and closes this
 * screen. The floating button opens the editor with a picked image as a local background.
 */
package com.design.studio.ui.boards.presets

import android.content.Intent
import android.os.Bundle
import app.ads.BannerAdFragment
import app.dialogs.ActionClickDispatcher
import analytics.CompositeTracker
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import extensions.toHex
import com.design.studio.model.ExportSize
import com.design.studio.model.Preset
import com.design.studio.ui.content.logo.view.LogoCollectionActivity
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.google.gson.reflect.TypeToken
import com.logo.maker.studio.R
import app.binding2.ActivityPresetsV2Binding
import converters.TypeConverters
import extensions.addFragment
import premium.PremiumHelper
import drawer.BaseDrawerActivity
import cyvoria.PresetAdapter
import cyvoria.PresetBackgroundPrompt
import java.nio.charset.StandardCharsets

class PresetsActivity : BaseDrawerActivity<ActivityPresetsV2Binding>() {

  /**
   * Built on first access. Its click handler saves the chosen size in exportSize before branching,
   * so the size stays readable on the activity after the tap.
   */
  private val presetsAdapter by lazy {
    PresetAdapter { exportSize ->
      this.exportSize = exportSize
      CompositeTracker.reset()
      // The "Custom" preset's card asks for the width and height in the custom-size dialog.
      if (exportSize.presetName == "Custom") {
        ActionClickDispatcher(3, this@PresetsActivity).onClick(binding.presetMediaRecyclerView)
        return@PresetAdapter
      }
      // Unlike the Custom check, this one tests the size's own name rather than presetName. The
      // screen finishes, so going back from the logo screen does not return here.
      if (exportSize.name == "Logo") {
        val intent = Intent(this@PresetsActivity, LogoCollectionActivity::class.java)
        intent.putExtra("BOARD_EXPORT_SIZE", exportSize)
        intent.putExtra(
          "ASSET_FOLDER_PATH", "template/business/logo"
        )
        startActivity(intent)
        finish()
        return@PresetAdapter
      }
      // The wait dialog goes up before the lookup starts. The lookup runs on an IO coroutine and
      // hands its Boolean result to PresetBackgroundPrompt.
      val loadingText = getString(R.string.msg_wait)
      showLoadingDialog(loadingText)
      presetsViewModel.value.loadBackgrounds(
        exportSize,
        PresetBackgroundPrompt(this)
      )
    }
  }
  private val presetsViewModel = viewModels<PresetsViewModel>()

  /**
   * Null until the first size is tapped.
   */
  var exportSize: ExportSize? = null

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun createBinding(): ActivityPresetsV2Binding = ActivityPresetsV2Binding.inflate(layoutInflater)

  override fun onCreate(
    savedInstanceState: Bundle?
  ) {
    super.onCreate(savedInstanceState)

    isBackListenerEnabled = true
    backListener = {
      finish()
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    setSupportActionBar(binding.toolbar)
    title = getString(R.string.title_activity_presets)

    val viewModel = presetsViewModel.value
    // The whole asset is read into one buffer sized by available() and then decoded as UTF-8.
    val json = viewModel.app.assets.open("presets.json")
    val size = json.available()
    val buffer = ByteArray(size)
    json.read(buffer)
    json.close()
    val responseString = String(buffer, StandardCharsets.UTF_8)
    // Generic types are erased at runtime, so Gson needs the TypeToken to know it should build a
    // list of Preset objects.
    val presets = TypeConverters.gson.fromJson<List<Preset>>(
      responseString,
      object : TypeToken<List<Preset>>() {}.type
    )
    presets.forEach loop@{ preset ->
      preset.sizes.forEach {
        // The name stands in when key is null. For example, a preset with no key named "Custom"
        // gives each of its sizes the presetName "Custom", and that is the value the click handler
        // matches.
        it.presetName = preset.key ?: preset.name
        // The custom preset takes the app's accent color
        it.presetColor = when (preset.name) {
          "Custom" -> {
            arrayListOf(ContextCompat.getColor(viewModel.app, R.color.colorAccent).toHex())
          }
          else -> preset.color
        }
      }
    }
    binding.presetMediaRecyclerView.adapter = presetsAdapter
    presetsAdapter.setItems(presets)
    // The banner fragment is added only when PremiumHelper says ads should show.
    if (PremiumHelper.shouldShowAds()) {
      addFragment(
        this,
        R.id.bannerAdContainerView,
        BannerAdFragment.newInstance("presets", getString(R.string.banner_ad_non_buyer))
      )
    }
    binding.createPresetFab.setOnClickListener {
      getImage({ selectedImageUri ->
        val intent = EditorActivity.newIntent(this@PresetsActivity)
        intent.putExtra(
          EditorActivity.BACKGROUND_LOCAL,
          LocalBackground(selectedImageUri.path!!, selectedImageUri)
        )
        startActivity(intent)
      }, onError = {
        it.message.toast(this@PresetsActivity)
      })
    }
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Finishes first, then records the back action.
   */
  override fun handleBackPress() {
    finish()
    CompositeTracker.trackBack()
  }

  /**
   * Calling finish after startActivity removes this screen, so backing out of the editor does not
   * return to the presets list.
   */
  fun launchEditor(exportSize: ExportSize, background: StockBackground?) {
    val intent = Intent(this@PresetsActivity, EditorActivity::class.java)
    intent.putExtra("BOARD_EXPORT_SIZE", exportSize)
    intent.putExtra("BACKGROUND", background)
    startActivity(intent)
    finish()
  }

}

/** Shows this message, when there is one, as a toast. */
private fun String?.toast(context: android.content.Context) = this?.let { extensions.showToast(it, context) }
