/*
 * Gson type token for decoding a cached JSON list of template presets.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.TemplatePreset
import com.google.gson.reflect.TypeToken

class CachedTemplatePresetListToken : TypeToken<MutableList<TemplatePreset>>()
