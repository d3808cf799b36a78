/*
 * An activity that inflates the shared toolbar layout, installs that toolbar as the action bar,
 * sets the preset-backgrounds title and shows the up button.
 */
package com.design.studio.ui.content.background.preset.view

import app.base.ui.BaseActivity
import app.binding2.ToolbarBaseBinding2
import com.logo.maker.studio.R
import extensions.enableHomeUp

class PresetBackgroundsActivity : BaseActivity<ToolbarBaseBinding2>()
{

    override fun createBinding(): ToolbarBaseBinding2
    {
        return ToolbarBaseBinding2.inflate(layoutInflater)
    }

    override fun onBindingCreated(binding: ToolbarBaseBinding2)
    {
        super.onBindingCreated(binding)
        
        binding.toolbar.let { setSupportActionBar(it) }

        setTitle(getString(R.string.title_activity_preset_backgrounds))
        enableHomeUp()
    }
}
