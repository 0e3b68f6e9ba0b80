// Stand-in for outside code of the original build (package l4): the client, its options and its limit.
package l4

object q_2 {
    const val d = "time_scale"
}

class w_2(val a: r_2, val handler: v_2?) {
    fun b(): v_2? = handler
}

class r_2(val b: s_2)

class s_2(val n: t_2)

class t_2(val a: Map<Any?, Any?>)

class v_2(val a: u_2) {
    val c = Any()

    fun a(limit: Long) = synchronized(c) { a.a = limit }
}

class u_2(var a: Long)
