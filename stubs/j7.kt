// Stand-in for outside code of the original build (package j7): the first element of an Iterable.
package j7

object l_2 {
    fun y0(elements: Iterable<*>): Any? = elements.first()
}
