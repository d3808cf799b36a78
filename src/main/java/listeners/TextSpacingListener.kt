package listeners

/**
 * Receives the text layout edits of the style and spacing panels.
 */
interface TextSpacingListener {

    /** Letter spacing in ems (the panel's scale value divided by 100). */
    fun onCharacterSpacingChanged(spacing: Float)

    /** Line spacing as the panel's scale value. */
    fun onLineSpacingChanged(spacing: Float)

    /** An android.view.Gravity value, e.g. Gravity.CENTER or Gravity.END | CENTER_VERTICAL. */
    fun onGravityChanged(gravity: Int)
}
