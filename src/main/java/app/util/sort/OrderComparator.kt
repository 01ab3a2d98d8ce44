/*
 * Compares values by their own Comparable ordering, ascending when order is 0 and descending for
 * any other value.
 */
package app.util.sort

class OrderComparator(val order: Int) : Comparator<Any> {

    /**
     * Both arguments are cast to Comparable, so a non-Comparable value throws ClassCastException;
     * with order 1, compare(2, 5) returns 5.compareTo(2), which is positive, so 5 sorts first.
     */
    override fun compare(a: Any, b: Any): Int =
            when (order) {
                0 -> {
                    (a as Comparable<Any>).compareTo(b as Comparable<Any>)
                }
                else -> {
                    (b as Comparable<Any>).compareTo(a as Comparable<Any>)
                }
            }

    override fun reversed(): Comparator<Any> {
        return when (order) {
            // Returns one of the shared companion instances rather than wrapping this comparator,
            // so any nonzero order maps to NATURAL_ORDER.
            0 -> REVERSE_ORDER
            else -> NATURAL_ORDER
        }
    }

    companion object {
        val NATURAL_ORDER = OrderComparator(0)
        val REVERSE_ORDER = OrderComparator(1)
    }
}
