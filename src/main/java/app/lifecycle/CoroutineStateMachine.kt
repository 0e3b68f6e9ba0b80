/*
 * Holds a suspended call's state and resumes it by calling a.a_2.i again with itself.
 */
package app.lifecycle

import androidx.lifecycle.q_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.u_2

/** Continuation state of a suspending call to `a.a_2.i`. */
class CoroutineStateMachine(completion: Continuation<Any?>) : o7.c_2(completion) {
  lateinit var owner: q_2
  lateinit var scope: u_2
  var label: Int = 0
  var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sets the top bit and keeps the lower bits, so 2 becomes Int.MIN_VALUE or 2.
    label = label or Int.MIN_VALUE
    return a.a_2.i(null, this)
  }
}
