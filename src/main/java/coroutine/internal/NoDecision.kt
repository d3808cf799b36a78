package coroutine.internal

/**
 * Consensus value of a [ConsensusDecision] that no thread has decided yet.
 */
@JvmField
val NO_DECISION: Any = object : Any() {
    override fun toString(): String = "NO_DECISION"
}
