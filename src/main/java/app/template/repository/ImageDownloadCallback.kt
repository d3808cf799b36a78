package app.template.repository

// Forwards an inner item's image download request together with the category position.
class ImageDownloadCallback(
    private val owner: TemplateCategoryAdapter,
    private val position: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be a Number; anything else throws ClassCastException.
        val index = (p1 as Number).toInt()
        owner.imageDownloadRequest(position, index)
    }
}
