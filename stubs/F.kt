// Stand-in for outside code of the original build (package F): an Int pair.
package F

data class x_2(val a: Int, val b: Int)
