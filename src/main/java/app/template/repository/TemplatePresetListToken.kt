package app.template.repository

import com.design.studio.ui.home.template.entity.TemplatePreset
import com.google.gson.reflect.TypeToken

/**
 * Gson type used when writing preset lists to the cache.
 */
// Keeps the List<TemplatePreset> type available at runtime
class TemplatePresetListToken : TypeToken<List<TemplatePreset>>()
