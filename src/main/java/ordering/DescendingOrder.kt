/*
 * Compares Comparable values in reverse natural order by swapping the operands, and reversed()
 * returns AscendingOrder.
 */
package ordering

import java.util.Comparator

internal object DescendingOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> {
        return AscendingOrder
    }

}
