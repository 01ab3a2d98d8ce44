/*
 * Holds the cache state of one CacheRequest and delivers results on the main thread. handleFailure
 * and returnCachedResponse each post a CacheCallbackRunnable to the main handler. In
 * REQUEST_FAILED_READ_CACHE mode a network failure falls back to cacheEntity, delivering its data
 * or a second failure flagged as coming from cache. saveResponseToCache computes an expiry from
 * the response headers and either replaces or removes the entry stored under the request key in
 * CacheManager.
 */
package app.network.cache

import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import callback.AbsCallback
import config.MainHandlerHolder
import http.CacheRequest
import com.lzy.okgo.cache.CacheEntity
import com.lzy.okgo.cache.CacheManager
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.exception.OkGoException
import com.lzy.okgo.model.HttpHeaders
import okhttp3.Call
import okhttp3.Headers
import okhttp3.Response
import java.util.Collections
import java.util.Locale
import java.util.StringTokenizer
import java.util.TreeSet

class CacheStrategy(@JvmField val request: CacheRequest) {
    /**
     * The entry handleFailure falls back to; null means there is nothing to fall back on.
     */
    @JvmField
    var cacheEntity: CacheEntity<*>? = null

    @JvmField
    var cacheEnabled = false

    @JvmField
    var call: Call? = null

    @JvmField
    var callback: AbsCallback<*>? = null

    @JvmField
    var pendingCount = 0
    /**
     * The failure is always posted first, so in fallback mode the network failure arrives before
     * the cached data or the cache failure.
     */
    fun handleFailure(fromCache: Boolean, call: Call, response: Response?, exception: Exception) {
        val cacheMode = request.cacheMode
        (MainHandlerHolder.instance.handler as Handler).post(
            CacheCallbackRunnable(
                this, fromCache, call, exception,
                cacheMode, response
            )
        )
        // Only an original failure (fromCache false) can fall back, so the nested calls made with
        // true never recurse again.
        if (!fromCache && cacheMode === CacheMode.REQUEST_FAILED_READ_CACHE) {
            val cacheEntity = cacheEntity
            if (cacheEntity == null || cacheEntity.isExpire()) {
                handleFailure(
                    true, call, response,
                    OkGoException.INSTANCE("没有获取到缓存,或者缓存已经过期!")
                )
            } else {
                val data = cacheEntity.getData()
                val responseHeaders = cacheEntity.getResponseHeaders()
                // An entry whose data or headers are null is treated like a missing one.
                if (data == null || responseHeaders == null) {
                    handleFailure(
                        true, call, response,
                        OkGoException.INSTANCE("没有获取到缓存,或者缓存已经过期!")
                    )
                } else {
                    returnCachedResponse(true, data, call, response)
                }
            }
        }
    }

    fun returnCachedResponse(fromCache: Boolean, data: Any?, call: Call, response: Response?) {
        val cacheMode = request.cacheMode
        (MainHandlerHolder.instance
            .handler as Handler)
            .post(
                CacheCallbackRunnable(
                    this,
                    fromCache,
                    data,
                    call,
                    cacheMode,
                    response
                )
            )
    }

    /**
     * Returns a new strategy over the same request; cacheEntity, call, callback and the counter
     * start fresh.
     */
    fun clone(): Any {
        return CacheStrategy(request)
    }

    companion object {
        @JvmStatic
        fun saveResponseToCache(
            cacheStrategy: CacheStrategy,
            responseHeaders: Headers,
            data: Any?
        ) {
            val request = cacheStrategy.request
            val cacheMode = request.cacheMode
            // NO_CACHE leaves the store untouched, and Bitmap results are never stored or removed.
            if (cacheMode === CacheMode.NO_CACHE) return
            if (data is Bitmap) return
            val key = request.key
            var cacheEntity: CacheEntity<Any>? = null
            // Leaving this block early means the response is not cached and the old entry is removed
            run buildEntity@{
                var expiresTime: Long
                // Only DEFAULT mode reads the HTTP cache headers; the other modes store the
                // current time as the expiry value.
                if (cacheMode === CacheMode.DEFAULT) {
                    var serverDate =
                        HttpHeaders.getDate(responseHeaders.get("Date"))
                    expiresTime =
                        HttpHeaders.getExpiration(responseHeaders.get("Expires"))
                    val cacheControl =
                        HttpHeaders.getCacheControl(responseHeaders.get("Cache-Control"), responseHeaders.get("Pragma"))
                    // 服务器没有返回有效数据，不缓存
                    if (TextUtils.isEmpty(cacheControl) && expiresTime <= 0) return@buildEntity
                    var maxAge: Long = 0
                    //有缓存策略的情况下，优先使用缓存策略
                    if (!TextUtils.isEmpty(cacheControl)) {
                        // Tokens are trimmed and lowercased, so " Max-Age=60" becomes
                        // "max-age=60"; a no-cache or no-store token anywhere drops the entry.
                        val st = StringTokenizer(cacheControl, ",")
                        while (st.hasMoreTokens()) {
                            val token = st.nextToken().trim { it <= ' ' }.lowercase(Locale.getDefault())
                            if ("no-cache" == token || "no-store" == token) {
                                return@buildEntity
                            } else if (token.startsWith("max-age=")) {
                                try {
                                    // substring(8) skips "max-age="; a value that cannot be parsed
                                    // is ignored and maxAge keeps its earlier value.
                                    maxAge = token.substring(8).toLong()
                                    //设置缓存的有效时间为0，不缓存
                                    if (maxAge <= 0) return@buildEntity
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    val now = System.currentTimeMillis()
                    // A missing or invalid Date header counts as the current time.
                    if (serverDate <= 0) serverDate = now
                    //重新计算过期时间
                    if (maxAge > 0) {
                        // For example max-age=60 with a Date of 1,000,000 ms gives 60 × 1000 +
                        // 1,000,000 = 1,060,000; without max-age the Expires value is kept, and a
                        // negative one becomes 0.
                        expiresTime = maxAge * 1000 + serverDate
                    } else if (expiresTime < 0) {
                        expiresTime = 0
                    }
                } else {
                    expiresTime = System.currentTimeMillis()
                }
                // Header names go into a case-insensitive set, so "Content-Type" and
                // "content-type" collapse into one entry holding a single value.
                val resHeaders = HttpHeaders()
                val headers =
                    TreeSet<String>(String.CASE_INSENSITIVE_ORDER)

                for (i in 0 until responseHeaders.size){
                    headers.add(responseHeaders.name(i))
                }
                val unmodifiableHeaders =
                    Collections.unmodifiableSet(headers)
                for (header in unmodifiableHeaders) {
                    resHeaders.put(header, responseHeaders.get(header))
                }
                //创建一个新的缓存对象
                val entity = CacheEntity<Any>()
                entity.setKey(key)
                entity.setData(data)
                entity.setLocalExpire(expiresTime)
                entity.setResponseHeaders(resHeaders)
                cacheEntity = entity
            }
            // remove(key) drops whatever was stored before when no entry was built; otherwise
            // replace stores the new entry under the same key.
            val entity = cacheEntity
            if (entity == null) CacheManager.INSTANCE.remove(key) else CacheManager.INSTANCE.replace(
                key,
                entity
            )
        }
    }
}
