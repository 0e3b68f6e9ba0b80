// Stand-in for outside code of the original build (package m7): the continuation type.
package m7

typealias c_2 = kotlin.coroutines.Continuation<Any?>
