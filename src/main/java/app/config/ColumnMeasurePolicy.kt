/*
 * Measures children of a column-like layout. f splits the packed constraints into four ints,
 * converts the vertical arrangement's spacing through the measure scope, and hands these to j.g
 * with an empty placeable slot per child. Main-axis positions come from c, which delegates to
 * verticalArrangement, and b wraps the final sizes and placement block into the result.
 */
package app.config

import C.g0_2
import C.g_2
import C.j
import C.z_2
import H0.J_2
import H0.K_2
import H0.L_2
import H0.V_2
import j0.b_2

class ColumnMeasurePolicy(
  val verticalArrangement: g_2,
  val horizontalAlignment: b_2
) : J_2, g0_2 {

  override fun a(crossAxisMin: Int, crossAxisMax: Int, mainAxisMax: Int, isVertical: Boolean): Long {
    // Both branches get the same arguments, a main-axis range starting at zero and then the
    // cross-axis range; isVertical only picks which builder packs them.
    return if (isVertical) {
      i8.d_2.g0(0, mainAxisMax, crossAxisMin, crossAxisMax)
    } else {
      e1.b_2.a(0, mainAxisMax, crossAxisMin, crossAxisMax)
    }
  }

  override fun b(
    placeables: Array<V_2>,
    measureScope: L_2,
    positions: IntArray,
    totalSize: Int,
    crossAxisSize: Int,
  ): K_2 {
    // No alignment lines are reported. Children are placed by the z_2 block, which holds the
    // placeables and positions.
    return measureScope.B(
      crossAxisSize,
      totalSize,
      emptyMap(),
      z_2(placeables, this, crossAxisSize, measureScope, positions)
    )
  }

  override fun c(
    totalSize: Int,
    measureScope: L_2,
    sizes: IntArray,
    outPositions: IntArray
  ) {
    verticalArrangement.c(
      totalSize,
      measureScope,
      sizes,
      outPositions
    )
  }

  override fun d(p: V_2): Int {
    return p.l
  }

  override fun e(p: V_2): Int {
    return p.m
  }

  override fun equals(other: Any?): Boolean {
    return this === other || (other is ColumnMeasurePolicy &&
      verticalArrangement == other.verticalArrangement &&
      horizontalAlignment == other.horizontalAlignment)
  }

  override fun f(measureScope: L_2, list: List<*>, constraints: Long): K_2 {
    // A new null-filled array of list.size entries is made on every call, so an empty list passes
    // a zero-length array and a count of 0.
    return j.g(
      this,
      e1.a_2.i(constraints),
      e1.a_2.j(constraints),
      e1.a_2.g(constraints),
      e1.a_2.h(constraints),
      measureScope.d0(verticalArrangement.a()),
      measureScope,
      list,
      arrayOfNulls<V_2>(list.size),
      list.size
    )
  }

  override fun hashCode(): Int {
    return (verticalArrangement.hashCode() * 31) +
      horizontalAlignment.a.hashCode()
  }

  override fun toString(): String {
    return "ColumnMeasurePolicy(verticalArrangement=" +
      verticalArrangement +
      ", horizontalAlignment=" +
      horizontalAlignment +
      ')'
  }
}
