/*
 * Drives the suspend state machine through a_2.i. The first call must suspend. A machine set to
 * label 1 must forward either the resumed value or the exception to completion, which stores it in
 * outcome.
 */
package app.lifecycle

import androidx.lifecycle.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineStateMachineTest {
    /**
     * Holds the last Result delivered to completion; it stays null until the machine finishes.
     */
    private var outcome: Result<Any?>? = null
    private val completion = object : Continuation<Any?> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            outcome = result
        }
    }

    @Test
    fun suspendsThenPassesTheResumedValueOrFailureOn() {
        assertSame(COROUTINE_SUSPENDED, a.a_2.i(q_2(), completion))
        // Setting label 1 by hand puts the machine in its resumed state without a prior
        // suspension.
        CoroutineStateMachine(completion).apply { label = 1 }.resumeWith(Result.success("done"))
        assertEquals(Result.success<Any?>("done"), outcome)
        CoroutineStateMachine(completion).apply { label = 1 }.resumeWith(Result.failure(IllegalStateException()))
        assertTrue(outcome!!.exceptionOrNull() is IllegalStateException)
    }
}
