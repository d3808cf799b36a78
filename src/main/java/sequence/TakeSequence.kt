/*
 * Skips a count of elements lazily and folds chained take calls into one wrapper over the
 * original.
 */
package sequence

/**
 * Sequence that skips the first [count] elements of [sequence].
 */
class TakeSequence<T> (
        private val sequence: ElementSequence<T>,
        private val count: Int
) : LimitableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun take(n: Int): TakeSequence<T> {
        // Counts add: skipping 2 then take(3) gives one TakeSequence skipping 5 over the original;
        // a negative sum wraps this with n instead.
        val newCount = count + n
        return when {
            newCount < 0 -> TakeSequence(this, n)
            else -> TakeSequence(sequence, newCount)
        }
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {

            val source = sequence.iterator()
            var remaining = count

            override fun hasNext(): Boolean {
                // hasNext and next both drain the pending skip, so whichever runs first does it.
                while (remaining > 0 && source.hasNext()) {
                    source.next()
                    remaining--
                }

                return source.hasNext()
            }

            override fun next(): T {
                while (remaining > 0 && source.hasNext()) {
                    source.next()
                    remaining--
                }

                return source.next()
            }
        }
    }

}
