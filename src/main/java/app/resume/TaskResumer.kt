/*
 * A DispatchedTask is resumed in one of three ways: it is sent through the delegate's dispatcher,
 * run on the current thread's event loop, or resumed in place with its stored result. resumeTask
 * makes the choice. resumeInEventLoop and resumeWithResult do the direct resumption. The
 * event-loop path adjusts the thread-local loop's use count around the resume. The in-place path
 * installs and then restores the continuation's thread context elements.
 */
package app.resume

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.MODE_UNDISPATCHED
import kotlinx.coroutines.MODE_UNINITIALIZED
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.assert
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal object TaskResumer {
    fun <T> resumeTask(task: DispatchedTask<T>, mode: Int) {
        assert { mode != MODE_UNINITIALIZED }
        val delegate: Continuation<T> = task.delegate
        val undispatched = mode == MODE_UNDISPATCHED
        // Dispatch is considered only when the mode is not undispatched, the delegate is a
        // DispatchedContinuation, and both modes agree on cancellability. For example,
        // MODE_CANCELLABLE and MODE_CANCELLABLE_REUSABLE both count as cancellable and match, so
        // they qualify. Any other case resumes directly.
        if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode() == task.resumeMode.isCancellableMode()) {
            val dispatcher = delegate.dispatcher
            // When the dispatcher reports no dispatch is needed, the task runs on this thread's
            // event loop instead.
            if (dispatcher.isDispatchNeeded(delegate.context)) {
                dispatcher.dispatch(delegate.context, task)
            } else {
                resumeInEventLoop(task)
            }
        } else {
            resumeWithResult(task, delegate, undispatched)
        }
    }

    fun Int.isCancellableMode(): Boolean = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

    fun Int.isReusableMode(): Boolean = this == MODE_CANCELLABLE_REUSABLE

    @Suppress("UNCHECKED_CAST")
    fun <T> resumeWithResult(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
        // takeState consumes the stored state. A non-null exceptional result turns it into a
        // failure, and otherwise it becomes a success value.
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result: Result<T> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(task.getSuccessfulResult<T>(state))
        }
        if (undispatched) {
            val dc = delegate as DispatchedContinuation<T>
            // Resume inside the continuation's own thread context
            val continuation = dc.continuation
            val context = continuation.context
            // The returned old value is kept so the same elements can be restored after resuming.
            val oldValue = updateThreadContext(context, dc.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                dc.continuation.resumeWith(result)
            } finally {
                // The context is restored only when there is no undispatched completion or that
                // completion reports it should be cleared.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

    private fun <T> resumeInEventLoop(task: DispatchedTask<T>) {
        val eventLoop = ThreadLocalEventLoop.eventLoop
        when {
            // If an unconfined loop is already running on this thread, the task is queued to it
            // rather than resumed in a nested call.
            eventLoop.isUnconfinedLoopActive -> {
                eventLoop.dispatchUnconfined(task)
            }
            else -> {
                // Marking the loop as in use for unconfined work lets resumes triggered inside
                // this one be queued. The while loop then drains them until none remain.
                eventLoop.incrementUseCount(true)
                try {
                    resumeWithResult(task, task.delegate, true)
                    while (eventLoop.processUnconfinedEvent()) { }
                } catch (e: Throwable) {
                    // Any throwable from the resume or from draining the queue goes to the task's
                    // fatal-exception handler.
                    task.handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    }
}
