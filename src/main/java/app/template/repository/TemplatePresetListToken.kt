package app.template.repository

import com.design.studio.ui.home.template.entity.TemplatePreset

// Keeps the List<TemplatePreset> type available at runtime
class TemplatePresetListToken : vf.a_2<List<TemplatePreset>>()
