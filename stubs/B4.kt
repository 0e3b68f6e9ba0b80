// Stand-in for outside code of the original build (package B4): the controller holding the client.
package B4

class c_2(val b: Any) {
    var stopped = false

    fun e() {
        stopped = true
    }
}
