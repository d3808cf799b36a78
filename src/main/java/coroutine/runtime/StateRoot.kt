package coroutine.runtime

import coroutine.internal.ListHeadNode

/**
 * Head of the list of completion handlers attached to an incomplete job.
 */
internal class StateRoot : ListHeadNode()
