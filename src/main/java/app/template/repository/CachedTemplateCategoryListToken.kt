/*
 * Gson type token for decoding cached JSON back into a list of template categories.
 */
package app.template.repository

import com.design.studio.ui.home.template.entity.TemplateCategory
import com.google.gson.reflect.TypeToken

class CachedTemplateCategoryListToken :
    TypeToken<MutableList<TemplateCategory>>()
