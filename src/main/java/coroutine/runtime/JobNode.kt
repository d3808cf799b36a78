/*
 * Abstract CompletionHandlerBase subtype that InvokeOnceHandler extends.
 */
package coroutine.runtime

internal abstract class JobNode : CompletionHandlerBase()
