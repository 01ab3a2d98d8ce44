/*
 * Supplies BaseRandom with the Random held by a RandomThreadLocal, which it reads on every call.
 */
package app.random

import java.util.Random

class PerThreadJavaRandom : BaseRandom() {

    val threadLocal = RandomThreadLocal(0)

    override val delegate: Random
        get() = threadLocal.get() as Random
}
