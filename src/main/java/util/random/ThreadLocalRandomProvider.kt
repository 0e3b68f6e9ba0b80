package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random provider using the ThreadLocalRandom class.
 */
class ThreadLocalRandomProvider : A7.a_2() {
    /**
     * Returns the calling thread's instance. It should not be cached or passed to other threads.
     */
    public override fun a(): Random {
        return ThreadLocalRandom.current()
    }
}
