/*
 * Compares Comparable values in natural order, and reversed() returns DescendingOrder instead of
 * wrapping this comparator.
 */
package ordering

import java.util.Comparator

internal object AscendingOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> {
        return DescendingOrder
    }

}
