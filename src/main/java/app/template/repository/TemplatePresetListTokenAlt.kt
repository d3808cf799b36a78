package app.template.repository

import com.design.studio.ui.home.template.entity.TemplatePreset
import com.google.gson.reflect.TypeToken

// Keeps the List<TemplatePreset> type available at runtime
class TemplatePresetListTokenAlt : TypeToken<List<TemplatePreset>>()
