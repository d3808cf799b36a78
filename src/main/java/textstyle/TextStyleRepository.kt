package textstyle

import android.content.SharedPreferences
import app.network.QuotesService
import db.TemplateDao

/**
 * Data of the text editor (EditTextViewModel): the quotes service, the text templates table and
 * the app preferences, as the dependency graph provides them.
 */
class TextStyleRepository(
    val quotesService: QuotesService,
    val editTextDao: TemplateDao,
    val preferences: SharedPreferences
)
