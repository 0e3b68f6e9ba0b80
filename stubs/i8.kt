// Stand-in for outside code of the original build (package i8): constraints packed heights first.
package i8

object d_2 {
    fun g0(minHeight: Int, maxHeight: Int, minWidth: Int, maxWidth: Int): Long =
        e1.b_2.a(minWidth, maxWidth, minHeight, maxHeight)
}
