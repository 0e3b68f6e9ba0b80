// Stand-in for outside code of the original build (package K6): an Int holder.
package K6

data class x0_2(val a: Int)
