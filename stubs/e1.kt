// Stand-in for outside code of the original build (package e1): layout constraints packed in a Long.
package e1

object b_2 {
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (minWidth.toLong() and 0xFFFF) or ((maxWidth.toLong() and 0xFFFF) shl 16) or
            ((minHeight.toLong() and 0xFFFF) shl 32) or ((maxHeight.toLong() and 0xFFFF) shl 48)
}

object a_2 {
    fun j(constraints: Long): Int = (constraints and 0xFFFF).toInt()
    fun h(constraints: Long): Int = (constraints shr 16 and 0xFFFF).toInt()
    fun i(constraints: Long): Int = (constraints shr 32 and 0xFFFF).toInt()
    fun g(constraints: Long): Int = (constraints shr 48 and 0xFFFF).toInt()
}
