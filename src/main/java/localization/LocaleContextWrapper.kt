package localization

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

/**
 * Applies the stored app language to contexts and configurations. The language lives in the
 * "pref_language" preferences under "key_default_language" (DesignStudioApp writes English there
 * before the base context is attached); with nothing stored, English is used.
 */
object LocaleContextWrapper {

    const val PREFERENCES_NAME = "pref_language"
    const val KEY_DEFAULT_LANGUAGE = "key_default_language"

    /**
     * The stored app locale. Reads only the preferences of [context], never its resources, so it
     * is safe to call from getResources().
     */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val stored = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(KEY_DEFAULT_LANGUAGE, null)
        return if (stored.isNullOrEmpty()) Locale.ENGLISH else toLocale(stored)
    }

    /**
     * Parses Locale.toString() forms such as "en", "en_US" or "pt_BR".
     */
    private fun toLocale(value: String): Locale {
        val parts = value.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }

    /**
     * Whether [current] already shows [stored]: same language, and same country unless the stored
     * locale names none (so a stored "en" is met by en_US or en_GB).
     */
    private fun matches(current: Locale?, stored: Locale): Boolean =
        current != null && current.language == stored.language &&
            (stored.country.isEmpty() || stored.country == current.country)

    /**
     * A copy of [configuration] carrying the stored locale, and whether that differs from the
     * locale [configuration] already had.
     */
    @JvmStatic
    fun getLocalizedConfiguration(
        context: Context,
        configuration: Configuration
    ): Pair<Configuration, Boolean> {
        val locale = getLocale(context)
        val current = configuration.locales.let { if (it.isEmpty) null else it[0] }
        val localized = Configuration(configuration)
        localized.setLocales(LocaleList(locale))
        return Pair(localized, !matches(current, locale))
    }

    /**
     * Returns a context whose resources use the stored locale; [context] itself when its
     * configuration already has it.
     */
    @JvmStatic
    fun wrap(context: Context): Context {
        val (configuration, changed) =
            getLocalizedConfiguration(context, context.resources.configuration)
        return if (changed) context.createConfigurationContext(configuration) else context
    }

    /**
     * Makes the stored locale the JVM default as well, then wraps [context] as [wrap] does.
     */
    @JvmStatic
    fun applyLocale(context: Context): Context {
        val locale = getLocale(context)
        if (!matches(Locale.getDefault(), locale)) {
            Locale.setDefault(locale)
        }
        return wrap(context)
    }
}
