package coroutine.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import coroutine.runtime.a0_2
import coroutine.internal.m_2
import y9.a6_2

/**
 * Settles one outcome per operation for every thread that helps it; the first stored decision
 * wins, and each caller completes with it.
 */
abstract class ConsensusDecision<T> : m_2() {
    companion object {
        @JvmField
        val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                ConsensusDecision::class.java,
                Any::class.java,
                "_consensus"
            )
    }

    @Volatile
    private var _consensus: Any? = a0_2.n0

    final override fun a(affected: Any?): Any? {
        val undecided = a0_2.n0
        var consensus: Any? = _consensus
        if (consensus === undecided) {
            // decide can run on several threads at once, and only one of their results is stored.
            val decision = decide(affected)
            consensus = _consensus
            if (consensus === undecided) {
                var updated = false
                do {
                    if (consensusUpdater.compareAndSet(this, undecided, decision)) {
                        updated = true
                        break
                    }
                } while (consensusUpdater.get(this) === undecided)
                consensus = if (updated) {
                    decision
                } else {
                    _consensus
                }
            }
        }
        complete(affected as T, consensus)
        return consensus
    }

    abstract fun decide(affected: Any?): a6_2?
    abstract fun complete(affected: T, consensus: Any?)
}
