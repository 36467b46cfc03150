/*
 * Hands out two executors. One is a single background thread, so submitted tasks run one at a time
 * in order. The other posts tasks to the main thread.
 */
package calculate.willmaze.ru.build_calculate.app

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's thread pools: one background thread for disk work (list diffing) and the main thread.
 */
@Singleton
open class AppExecutors(
    private val diskIO: Executor,
    private val mainThread: Executor
) {

    @Inject
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        MainThreadExecutor()
    )

    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post queues the command on the main looper, so it runs later even when execute is
            // called from the main thread.
            mainThreadHandler.post(command)
        }
    }
}
