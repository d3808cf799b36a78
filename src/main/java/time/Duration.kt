package time

/** A duration that is always zero: every instance compares and tests equal. */
class Duration : Comparable<Duration> {

    override fun toString(): String {
        return "0s"
    }

    override fun compareTo(other: Duration): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other is Duration
    }

    override fun hashCode(): Int {
        return 0
    }

    companion object {
        /**
         * These are plain Long sentinels, not Duration instances.
         */
        const val POSITIVE_INFINITE: Long = Long.MAX_VALUE
        const val NEGATIVE_INFINITE: Long = -9223372036854775805L
    }


}
