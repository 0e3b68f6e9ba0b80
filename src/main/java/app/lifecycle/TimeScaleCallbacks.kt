/*
 * Temporarily multiplies a handler's time limit by a configured factor. attach registers for
 * activity callbacks, saves the current limit and installs the scaled one. The first activity that
 * starts triggers detach, which unregisters and writes the saved limit back. A factor of exactly
 * 1.0 makes both methods return at once.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import B4.c_2
import l4.q_2
import l4.w_2

/** Scales the client's limit by [timeScale] and restores it once an activity starts. */
class TimeScaleCallbacks(val controller: c_2, client: w_2) : Application.ActivityLifecycleCallbacks {

  /**
   * Falls back to 1.0 when the config map has no entry for q_2.d.
   */
  val timeScale = ((client.a.b.n.a[q_2.d] ?: 1.0) as Number).toDouble()

  private var limitBeforeAttach = 0L

  fun attach(context: Context) {
    if (timeScale == 1.0) return

    (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    val client = (controller.b as WeakReference<*>).get() as w_2?
    if (client == null) {
      // The client has been garbage collected.
      controller.e()
      return
    }
    val handler = client.b() ?: return
    // Reads the limit while holding handler.c's lock. With factor 1.5 and limit 333 the new limit
    // is 499, because toLong truncates 499.5.
    val timeLimit = synchronized(handler.c) { handler.a.a }
    limitBeforeAttach = timeLimit
    handler.a((timeScale * timeLimit).toLong())
  }

  fun detach(context: Context) {
    if (timeScale == 1.0) return

    (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
    val client = (controller.b as WeakReference<*>).get() as w_2?
    if (client == null) {
      // The client has been garbage collected.
      controller.e()
      return
    }
    val handler = client.b() ?: return
    handler.a(limitBeforeAttach)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {
    detach(activity)
  }

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
