// Stand-in for outside code of the original build (package A7): a kotlin Random over a java.util.Random.
package A7

abstract class a_2 : kotlin.random.Random() {
    abstract fun a(): java.util.Random

    override fun nextBits(bitCount: Int): Int = if (bitCount == 0) 0 else a().nextInt() ushr (32 - bitCount)
}
