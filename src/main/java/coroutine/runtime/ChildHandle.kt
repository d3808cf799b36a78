package coroutine.runtime

import kotlinx.coroutines.DisposableHandle

/**
 * Handle of a parent-child relation made by Job.attachChild; disposing it detaches the child.
 */
internal interface ChildHandle : DisposableHandle
