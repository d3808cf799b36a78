package premium

import com.design.studio.ui.content.background.preset.model.entity.PresetBackgroundCollection
import com.google.gson.reflect.TypeToken

/**
 * List type of the "preset_backgrounds" Remote Config JSON.
 */
class PresetBackgroundsType : TypeToken<List<PresetBackgroundCollection>>()
