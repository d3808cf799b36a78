/*
 * Gson type token used when writing a fetched template list to JSON.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.Template
import com.google.gson.reflect.TypeToken

class TemplateListToken : TypeToken<MutableList<Template>>()
