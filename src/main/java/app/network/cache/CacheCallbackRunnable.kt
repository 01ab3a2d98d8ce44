package app.network.cache

import callback.AbsCallback
import com.lzy.okgo.cache.CacheMode
import okhttp3.Call
import okhttp3.Response

/**
 * Posted to the main thread by CacheStrategy: hands a failure or a (cached or fresh) result to the
 * strategy's callback and finishes it. With FIRST_CACHE_THEN_REQUEST a cached result does not
 * finish the callback, because the network answer is still to come.
 */
class CacheCallbackRunnable private constructor(
    private val strategy: CacheStrategy,
    private val fromCache: Boolean,
    private val data: Any?,
    private val exception: Exception?,
    private val cacheMode: CacheMode?,
    private val response: Response?
) : Runnable {

    constructor(strategy: CacheStrategy, fromCache: Boolean, call: Call, exception: Exception, cacheMode: CacheMode?, response: Response?) :
        this(strategy, fromCache, null, exception, cacheMode, response)

    constructor(strategy: CacheStrategy, fromCache: Boolean, data: Any?, call: Call, cacheMode: CacheMode?, response: Response?) :
        this(strategy, fromCache, data, null, cacheMode, response)

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val callback = strategy.callback as AbsCallback<Any?>? ?: return
        if (exception != null) {
            callback.onError(exception, response)
            callback.onFinish()
            return
        }
        callback.onSuccess(data, response)
        if (!(fromCache && cacheMode === CacheMode.FIRST_CACHE_THEN_REQUEST)) {
            callback.onFinish()
        }
    }
}
