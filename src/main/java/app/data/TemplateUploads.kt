package app.data

/**
 * Templates uploaded in this session: the id of the last template uploaded per category title.
 */
object TemplateUploads {
    val templateIds = HashMap<String, Long>()
}
