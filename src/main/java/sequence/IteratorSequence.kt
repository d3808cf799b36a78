/*
 * Every iterator call returns the one wrapped iterator, so passes share progress.
 */
package sequence

internal class IteratorSequence(
        private val iterator: Iterator<Any?>
        ) : ElementSequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        return iterator
    }
}
