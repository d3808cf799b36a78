/*
 * Used as a completion callback: whatever error it receives, it asks the host's adapter stored
 * under key to rebind the item at position value.
 */
package app.template.repository

class ItemChangeCallback(
    private val host: TemplatesFragment,
    private val key: Int,
    private val value: Int
) : (Exception?) -> Unit {

    override fun invoke(error: Exception?) {
        val adapter = host.categoryAdapter.adapters[key]
        adapter?.notifyItemChanged(
            value,
        )
    }
}
