/*
 * Launches suspend blocks on one shared, lazily built scope, either on the IO pool or on the main
 * thread after an optional delay, and returns the Job so the caller can cancel it.
 */
package com.taptap.sdk.cloudsave.internal.extensions

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal val cloudSaveScope by lazy {
    CoroutineScope(
        Executors.newSingleThreadExecutor {
            Thread(it, "tap_achievement")
        }.asCoroutineDispatcher()
    )
}

internal suspend fun dispatchMain(block: suspend () -> Unit) {
    // Suspends the caller until block finishes on the main thread, then resumes on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        block.invoke()
    }
}

internal fun runAsync(block: suspend () -> Unit): Job {
    // Dispatchers.IO replaces the scope's single-thread dispatcher for this block.
    return cloudSaveScope.launch(Dispatchers.IO) {
        block()
    }
}

internal fun runOnMain(block: suspend () -> Unit): Job {
    return runOnMainWithDelay(0L, block)
}

internal fun runOnMainWithDelay(delayMillis: Long = 0L, block: suspend () -> Unit): Job {
    return cloudSaveScope.launch(Dispatchers.Main) {
        // A zero or negative delay returns at once without suspending.
        delay(delayMillis)
        block()
    }
}
