/*
 * Passes an inner delete index to the adapter with the fixed category position.
 */
package app.template.repository

class DeleteEventRelay(
    private val owner: TemplateCategoryAdapter,
    private val position: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val index = (p1 as Number).toInt()
        owner.onDeleteEvent(position, index)
    }
}
