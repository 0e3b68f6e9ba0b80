// Stand-in for outside code of the original build (package a): a suspend function in compiled form.
package a

import androidx.lifecycle.q_2
import app.lifecycle.CoroutineStateMachine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.u_2

object a_2 {
    @JvmStatic
    fun i(owner: q_2?, completion: Continuation<Any?>): Any? {
        val state = if (completion is CoroutineStateMachine && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else CoroutineStateMachine(completion)
        return when (state.label) {
            0 -> {
                owner?.let { state.owner = it }
                state.scope = u_2()
                state.label = 1
                COROUTINE_SUSPENDED
            }
            1 -> state.result
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
