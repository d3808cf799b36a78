/*
 * Gson type token for decoding a cached JSON list of templates.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.Template
import com.google.gson.reflect.TypeToken

class CachedTemplateListToken : TypeToken<MutableList<Template>>()
