package controls

/** The board's side of letter spacing, in ems. */
interface LetterSpacingListener {
    fun setTextLetterSpacing(spacing: Float)
}
