// Stand-in for outside code of the original build (package C3): a kind with its list.
package C3

data class e_2(val a: Int, val b: List<*>)
