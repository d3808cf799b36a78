/*
 * Its operator iterator lets any implementation be used in for loops.
 */
package sequence

interface ElementSequence<out T> {

    operator fun iterator(): Iterator<T>

}
