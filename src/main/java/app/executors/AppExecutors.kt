package app.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Thread pools shared by the app, e.g. for list diffing off the main thread. */
class AppExecutors(
    /** Runs background work (such as list diffs) on a small fixed pool. */
    val backgroundExecutor: Executor = Executors.newFixedThreadPool(3)
)
