/*
 * Attaches TimeScaleCallbacks to the Robolectric application and watches the limit held by one
 * shared handler. A time_scale option multiplies the limit until the first activity starts, which
 * restores the unscaled value. A controller whose weak reference is empty is expected to be
 * stopped.
 */
package app.lifecycle

import B4.c_2
import com.evrodex.MainActivity
import java.lang.ref.WeakReference
import l4.q_2
import l4.r_2
import l4.s_2
import l4.t_2
import l4.u_2
import l4.v_2
import l4.w_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeScaleCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The handler starts at 333, and every client built in one run shares it.
     */
    private val handler = v_2(u_2(333))
    private fun client(options: Map<Any?, Any?>) = w_2(r_2(s_2(t_2(options))), handler)

    @Test
    fun limitIsScaledUntilTheFirstActivityStarts() {
        val client = client(mapOf(q_2.d to 1.5))
        TimeScaleCallbacks(c_2(WeakReference(client)), client).attach(app)
        // 333 × 1.5 = 499.5 is expected as 499, so the fraction is dropped.
        assertEquals(499L, handler.a.a)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(333L, handler.a.a)
        // A limit of 700 set after the first start survives a second start, so the restore is
        // expected only once.
        handler.a(700)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(700L, handler.a.a)
    }

    @Test
    fun noScaleKeepsTheLimitAndAGoneClientStopsTheController() {
        val plain = client(emptyMap())
        TimeScaleCallbacks(c_2(WeakReference(plain)), plain).attach(app)
        assertEquals(333L, handler.a.a)
        // stopped is set only by c_2.e, so attaching with a cleared reference must call it.
        val controller = c_2(WeakReference<Any>(null))
        TimeScaleCallbacks(controller, client(mapOf(q_2.d to 2.0))).attach(app)
        assertTrue(controller.stopped)
    }
}
