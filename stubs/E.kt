// Stand-in for outside code of the original build (package E): a marker and an Int pair.
package E

class q_2

data class y_2(val a: Int, val b: Int)
