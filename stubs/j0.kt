// Stand-in for outside code of the original build (package j0): horizontal bias, -1 start, 0 centre, 1 end.
package j0

data class b_2(val a: Float)
