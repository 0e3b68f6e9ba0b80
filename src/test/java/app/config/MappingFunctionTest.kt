/*
 * Feeds each integer kind of MappingFunction a sample input and checks the result. This pins down
 * what every kind does: field reads, entry and indent formats, number pairs, character tests, a
 * first-key check, a cast, Json builder settings, constants, and the WebView error page of kind 23
 * under Robolectric.
 */
package app.config

import android.webkit.WebView
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MappingFunctionTest {
    private fun map(kind: Int, value: Any?) = MappingFunction(kind)(value)

    @Test
    fun eachKindMapsItsInput() {
        // Field reads, entry and indent formats.
        assertEquals(listOf("l", "f", "c", "e"), (0..3).map { map(it, C.z0_2("l", "f", "c", "e")) })
        val entry = mapOf("k" to "v").entries.first()
        // Kinds 4 and 5 both render an entry as key: value behind seven spaces.
        assertEquals(listOf("       k: v", "       k: v"), listOf(map(4, entry), map(5, entry)))
        // Kind 6 trims the text and then indents it by four spaces, so "  x \n" becomes "    x".
        assertEquals("    x", map(6, "  x \n"))
        // Pairs.
        assertEquals(E.y_2(1, 2), map(7, listOf(1, 2.9)))
        assertEquals(F.x_2(3, 4), map(10, listOf(3L, 4)))
        val list = listOf(5, 1.5f)
        // Kind 21 keeps the Int and the Float and adds a C3.e_2 holding 6 and the same input list.
        assertEquals(H.b_2(5, 1.5f, C3.e_2(6, list)), map(21, list))
        // Character tests.
        assertEquals(List(7) { true }, listOf(map(15, '-'), map(16, '-'), map(17, 'T'), map(17, 't'), map(18, ':'), map(19, ':'), map(20, '9')))
        // Kind 20 accepts digits only; '/' and ':' sit just below and just above '0'..'9' in
        // ASCII, so they test both ends of the range.
        assertEquals(List(5) { false }, listOf(map(15, '+'), map(17, 'x'), map(18, ';'), map(20, ':'), map(20, '/')))
        // First key, safe cast.
        assertEquals(listOf(true, false), listOf(map(14, mapOf("url" to 1, "x" to 2)), map(14, mapOf("x" to 1, "url" to 2))))
        val marker = I7.u_2()
        assertSame(marker, map(22, marker))
        // Kind 22 returns the same object for an I7.u_2 and null for anything else.
        assertNull(map(22, "x"))
        // Builder settings.
        for (kind in listOf(13, 28, 29, 40)) {
            // These kinds run against a JsonBuilder receiver, and each must enable both
            // ignoreUnknownKeys and isLenient.
            val configuration = Json { map(kind, this) }.configuration
            assertTrue(configuration.ignoreUnknownKeys && configuration.isLenient)
        }
        // Constants and the second constructor.
        assertEquals(listOf(Unit, true, false, emptyList<Any?>(), -1, Unit, K6.x0_2(0), true, 400L),
            listOf(map(8, 1), map(9, null), map(9, 1), map(11, 1), map(12, 1), map(24, 1), map(25, 1), map(26, 1), map(27, 1)))
        // The second constructor argument changes kind 3, which returns Unit instead of reading
        // field e.
        assertEquals(Unit, MappingFunction(3, E.q_2())(C.z0_2(1, 2, 3, 4)))
    }

    @Test
    fun kind23BuildsTheErrorPage() {
        // Kind 23 receives a Context and must return a WebView with JavaScript off, loading inline
        // HTML with a null base URL.
        val view = map(23, RuntimeEnvironment.getApplication()) as WebView
        assertFalse(view.settings.javaScriptEnabled)
        val load = shadowOf(view).lastLoadDataWithBaseURL
        assertNull(load.baseUrl)
        assertTrue(load.data.contains("unable to load the app right now"))
    }
}
