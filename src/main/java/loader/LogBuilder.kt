package loader

import coroutine.runtime.ExceptionHandler
import java.util.ServiceLoader

/**
 * Loads the exception handlers registered as services (META-INF/services).
 */
internal object LogBuilder {
    fun loadHandlers(): Iterator<ExceptionHandler> =
        ServiceLoader.load(ExceptionHandler::class.java, ExceptionHandler::class.java.classLoader).iterator()
}
