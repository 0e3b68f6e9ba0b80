// Stand-in for outside code of the original build (package C): column arrangement, measuring and placing.
package C

import H0.K_2
import H0.L_2
import H0.V_2
import app.config.ColumnMeasurePolicy
import kotlin.math.roundToInt

interface g0_2 {
    fun a(crossAxisMin: Int, crossAxisMax: Int, mainAxisMax: Int, isVertical: Boolean): Long
    fun b(placeables: Array<V_2>, measureScope: L_2, positions: IntArray, totalSize: Int, crossAxisSize: Int): K_2
    fun c(totalSize: Int, measureScope: L_2, sizes: IntArray, outPositions: IntArray)
    fun d(p: V_2): Int
    fun e(p: V_2): Int
}

data class g_2(val spacing: Float) {
    fun a(): Float = spacing

    fun c(totalSize: Int, scope: L_2, sizes: IntArray, outPositions: IntArray) {
        val gap = scope.d0(spacing)
        var top = 0
        sizes.forEachIndexed { i, size ->
            outPositions[i] = top
            top += size + gap
        }
    }
}

object j {
    @Suppress("UNCHECKED_CAST")
    fun g(
        policy: g0_2, mainAxisMin: Int, crossAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int,
        spacing: Int, scope: L_2, measurables: List<*>, placeables: Array<V_2?>, count: Int
    ): K_2 {
        val sizes = IntArray(count)
        var mainSize = 0
        var crossSize = crossAxisMin
        for (i in 0 until count) {
            if (i > 0) mainSize += spacing
            val measure = measurables[i] as (Long) -> V_2
            val placeable = measure(policy.a(0, crossAxisMax, maxOf(0, mainAxisMax - mainSize), true))
            placeables[i] = placeable
            sizes[i] = policy.e(placeable)
            mainSize += sizes[i]
            crossSize = maxOf(crossSize, policy.d(placeable))
        }
        mainSize = maxOf(mainSize, mainAxisMin)
        val positions = IntArray(count)
        policy.c(mainSize, scope, sizes, positions)
        return policy.b(placeables as Array<V_2>, scope, positions, mainSize, crossSize)
    }
}

class z_2(
    val placeables: Array<V_2>, val policy: ColumnMeasurePolicy, val crossSize: Int, val scope: L_2,
    val positions: IntArray
) : () -> Unit {
    override fun invoke() = placeables.forEachIndexed { i, placeable ->
        placeable.y = positions[i]
        placeable.x = ((crossSize - placeable.l) * (1 + policy.horizontalAlignment.a) / 2).roundToInt()
    }
}

data class z0_2(val l: Any?, val f: Any?, val c: Any?, val e: Any?)
