/*
 * Operation descriptor whose threads all agree on one decision. In perform, each caller may
 * compute decide, but only the first result to replace NO_DECISION in _consensus by
 * compare-and-set is kept. Every caller then passes that winning value to complete, so all helpers
 * finish the operation with the same outcome.
 */
package coroutine.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.internal.OpDescriptor

abstract class ConsensusDecision<T> : OpDescriptor() {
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
    private var _consensus: Any? = NO_DECISION

    final override fun perform(affected: Any?): Any? {
        val undecided = NO_DECISION
        var consensus: Any? = _consensus
        if (consensus === undecided) {
            val decision = decide(affected)
            consensus = _consensus
            if (consensus === undecided) {
                var updated = false
                do {
                    // The loop retries only while the field still holds NO_DECISION; once another
                    // thread has stored its decision, this caller uses that stored value instead
                    // of its own.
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

    abstract fun decide(affected: Any?): Any?
    abstract fun complete(affected: T, consensus: Any?)
}
