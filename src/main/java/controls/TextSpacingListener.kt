package controls

/** The board's side of the spacing and alignment panel of the text tools. */
interface TextSpacingListener : listeners.TextSpacingListener, LetterSpacingListener {
    fun setTextLineSpacing(spacing: Float)
    fun setTextGravity(gravity: Int)

    override fun onCharacterSpacingChanged(spacing: Float) = setTextLetterSpacing(spacing)
    override fun onLineSpacingChanged(spacing: Float) = setTextLineSpacing(spacing)
    override fun onGravityChanged(gravity: Int) = setTextGravity(gravity)
}
