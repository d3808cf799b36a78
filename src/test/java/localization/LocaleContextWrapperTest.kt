/*
 * Tests the app's locale handling. LocaleContextWrapper pins English unless a language is stored
 * in its preferences file, and otherwise applies the stored language with its country.
 * LocaleHelper reports a change of stored language to its listeners. store writes the language
 * with commit, so the value is saved before the next read.
 */
package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LocaleContextWrapperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A French device still gets English resources when nothing else is stored. */
    @Test
    fun wrapPinsEnglishOnForeignDevice() {
        // A copy of the application's configuration with only the locale list changed to France.
        val french = Configuration(context.resources.configuration).apply { setLocales(LocaleList(Locale.FRANCE)) }
        val wrapped = LocaleContextWrapper.wrap(context.createConfigurationContext(french))
        assertEquals("en", wrapped.resources.configuration.locales[0].language)
    }

    /** The stored language wins, with its country kept. */
    @Test
    fun storedLanguageIsApplied() {
        store("pt_BR")
        assertEquals(Locale("pt", "BR"), LocaleContextWrapper.getLocale(context))
        // changed is true because the stored pt_BR differs from the configuration's current
        // locale.
        val (configuration, changed) = LocaleContextWrapper.getLocalizedConfiguration(context, context.resources.configuration)
        assertTrue(changed)
        assertEquals(Locale("pt", "BR"), configuration.locales[0])
    }

    /** On resume, a screen created under another language is told and recreated. */
    @Test
    fun checkLocaleChangeRecreatesActivity() {
        val helper = LocaleHelper(Robolectric.buildActivity(Activity::class.java).setup().get())
        val calls = mutableListOf<String>()
        helper.addLocaleListener(object : LocaleAware {
            override fun onLocaleChanging() { calls += "changing" }
            override fun onLocaleChanged() { calls += "changed" }
        })
        // After onCreate, a check with nothing stored calls no listener. Storing "de" makes the
        // next check call changing and then changed, once each.
        helper.onCreate()
        helper.checkLocaleChange(context)
        store("de")
        helper.checkLocaleChange(context)
        assertEquals(listOf("changing", "changed"), calls)
    }

    /**
     * commit writes synchronously, so the next getLocale or checkLocaleChange sees the new
     * language.
     */
    private fun store(language: String) =
        context.getSharedPreferences(LocaleContextWrapper.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit().putString(LocaleContextWrapper.KEY_DEFAULT_LANGUAGE, language).commit()
}
