package app.random

import java.util.Random

/**
 * Gives each thread its own java.util.Random, created on first use in that thread.
 */
class RandomThreadLocal(val kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
