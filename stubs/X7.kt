// Stand-in for outside code of the original build (package X7): a Json builder's two flags.
package X7

class h_2 {
    var b = false
    var e = false
}
