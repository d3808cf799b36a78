/*
 * Names the generic type List<Preset> as a concrete TypeHolder subclass.
 */
package cyvoria

import com.design.studio.model.Preset
import types.TypeHolder

class PresetListType : TypeHolder<List<Preset>>()
