/*
 * Supplies BaseRandom with ThreadLocalRandom, so each calling thread draws from its own generator
 * without shared locking.
 */
package random

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random that delegates every call to the [ThreadLocalRandom] of the current thread
 */
class ThreadLocalRandomSource : BaseRandom() {
    /**
     * Fetched on every access rather than stored, because a cached instance would belong to
     * whichever thread created it.
     */
    override val delegate: Random
        get() = ThreadLocalRandom.current()

    /**
     * until must be positive, or ThreadLocalRandom throws IllegalArgumentException.
     */
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}
