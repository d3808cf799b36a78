/*
 * Lazily applies transform to each element: every iterator call starts a fresh source iterator,
 * and each next maps exactly one source element, so hasNext never calls transform.
 */
package sequence

class MappedSequence<T, R> (
        private val sequence: ElementSequence<T>,
        private val transform: (T) -> R
) : ElementSequence<R> {

    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {

            val source = sequence.iterator()

            override fun hasNext(): Boolean {
                return source.hasNext()
            }

            override fun next(): R {
                return transform(source.next())
            }

        }
    }

}
