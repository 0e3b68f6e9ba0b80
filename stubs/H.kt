// Stand-in for outside code of the original build (package H): an Int, a Float and a C3.e_2.
package H

data class b_2(val a: Int, val b: Float, val c: C3.e_2)
