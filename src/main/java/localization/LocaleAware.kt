package localization

/**
 * Implemented by screens that LocaleHelper recreates when the stored app language changes.
 */
interface LocaleAware {
    /** Called before the screen is recreated for the new locale. */
    fun onLocaleChanging()

    /** Called after the recreate was requested. */
    fun onLocaleChanged()
}
