// Stand-in for outside code of the original build (package H0): placeables, measure results and scope.
package H0

import kotlin.math.roundToInt

class V_2(val l: Int, val m: Int) {
    var x = 0
    var y = 0
}

interface J_2 {
    fun f(measureScope: L_2, list: List<*>, constraints: Long): K_2
}

class K_2(val width: Int, val height: Int, val placement: () -> Unit)

open class L_2 {
    fun d0(dp: Float): Int = dp.roundToInt()

    fun B(width: Int, height: Int, alignmentLines: Map<Any, Int>, placement: () -> Unit): K_2 =
        K_2(width, height, placement)
}
