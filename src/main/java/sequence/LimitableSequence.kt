/*
 * Adds take, which returns a TakeSequence built from an element count.
 */
package sequence

interface LimitableSequence<T> : ElementSequence<T> {

    fun take(n: Int): TakeSequence<T>

}
