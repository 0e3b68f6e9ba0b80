/*
 * Measures three fixed children with ColumnMeasurePolicy using spacing 4, and records the
 * constraints each child receives. It then checks the column size, the top-to-bottom offsets and
 * the horizontal placement for a centred bias and a start bias, along with the policy's child
 * constraints and its value equality.
 */
package app.config

import C.g_2
import H0.L_2
import H0.V_2
import i8.d_2
import j0.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ColumnMeasurePolicyTest {
    private val children = listOf(V_2(10, 5), V_2(30, 7), V_2(20, 3))
    private val seen = mutableListOf<Long>()
    /**
     * Each child is a lambda that logs its constraints and returns a fixed V_2; the placement
     * block is run so that x and y are filled in.
     */
    private fun measure(bias: Float, minWidth: Int) = ColumnMeasurePolicy(g_2(4f), b_2(bias))
        .f(L_2(), children.map { child -> { constraints: Long -> seen += constraints; child } }, e1.b_2.a(minWidth, 100, 0, 200))
        .also { it.placement() }

    @Test
    fun measuresAndPlacesChildrenTopToBottom() {
        val result = measure(0f, 12)
        // The max height shrinks by each child's height plus the gap of 4: 200, then 200-5-4=191,
        // then 191-7-4=180, while the width stays 0..100.
        assertEquals(listOf(d_2.g0(0, 200, 0, 100), d_2.g0(0, 191, 0, 100), d_2.g0(0, 180, 0, 100)), seen)
        assertEquals(30, result.width)
        assertEquals(5 + 7 + 3 + 2 * 4, result.height)
        // The tops are 0, 0+5+4=9 and 9+7+4=20.
        assertEquals(listOf(0, 9, 20), children.map { it.y })
        // Bias 0 centres each child in a width of 30: (30-10)/2=10, then 0, then (30-20)/2=5.
        assertEquals(listOf(10, 0, 5), children.map { it.x })

        // A minimum width of 40 beats the widest child, and bias -1 puts every child at x 0; the
        // same children are reused, so the next check sees this second placement.
        assertEquals(40, measure(-1f, 40).width)
        assertEquals(listOf(0, 0, 0), children.map { it.x })
    }

    @Test
    fun constraintsAndEqualityFollowTheAxisArrangementAndAlignment() {
        val policy = ColumnMeasurePolicy(g_2(4f), b_2(0f))
        // With isVertical false, the main axis maps to a width of 0..50 and the cross range 1..2
        // maps to the height.
        assertEquals(e1.b_2.a(0, 50, 1, 2), policy.a(1, 2, 50, false))
        assertEquals(policy, ColumnMeasurePolicy(g_2(4f), b_2(0f)))
        assertEquals(policy.hashCode(), ColumnMeasurePolicy(g_2(4f), b_2(0f)).hashCode())
        // Equality includes the alignment, so a different bias differs in both equals and
        // hashCode.
        assertNotEquals(policy, ColumnMeasurePolicy(g_2(4f), b_2(-1f)))
        assertNotEquals(policy.hashCode(), ColumnMeasurePolicy(g_2(4f), b_2(-1f)).hashCode())
    }
}
