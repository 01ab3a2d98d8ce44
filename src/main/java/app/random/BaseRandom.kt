/*
 * Adapts a java.util.Random from a subclass to the Kotlin Random API by forwarding each generator
 * call to delegate.
 */
package app.random

import java.util.Random

abstract class BaseRandom : kotlin.random.Random() {

    abstract val delegate: Random

    override fun nextBits(bitCount: Int): Int {
        // The unsigned shift keeps the top bitCount bits, and the mask from -bitCount shr 31 is
        // all ones for a positive count and zero for 0. For example, bitCount 8 gives 0..255, and
        // bitCount 0 gives 0.
        return (-bitCount shr 31) and (delegate.nextInt() ushr (32 - bitCount))
    }

    override fun nextBoolean(): Boolean {
        return delegate.nextBoolean()
    }

    override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double {
        return delegate.nextDouble()
    }

    override fun nextFloat(): Float {
        return delegate.nextFloat()
    }

    override fun nextInt(): Int {
        return delegate.nextInt()
    }

    override fun nextLong(): Long {
        return delegate.nextLong()
    }

    override fun nextInt(until: Int): Int {
        return delegate.nextInt(until)
    }
}
