// Stand-in for outside code of the original build (package kotlin.jvm.internal): the scope type.
package kotlin.jvm.internal

class u_2
