/*
 * Checks that the provider returns the calling thread's ThreadLocalRandom and that 100 calls to
 * nextInt(10) all stay within 0..9.
 */
package util.random

import java.util.concurrent.ThreadLocalRandom
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadLocalRandomProviderTest {
    @Test
    fun drawsFromTheCallingThreadsRandom() {
        val provider = ThreadLocalRandomProvider()
        assertSame(ThreadLocalRandom.current(), provider.a())
        repeat(100) { assertTrue(provider.nextInt(10) in 0..9) }
    }
}
