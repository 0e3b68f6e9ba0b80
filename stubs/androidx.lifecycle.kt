// Stand-in for outside code of the original build (package androidx.lifecycle): the owner type.
package androidx.lifecycle

class q_2
