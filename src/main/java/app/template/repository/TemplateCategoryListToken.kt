/*
 * Gson type token used when writing fetched template categories to JSON.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.TemplateCategory
import com.google.gson.reflect.TypeToken

class TemplateCategoryListToken :
    TypeToken<MutableList<TemplateCategory>>()
