/*
 * Application class that sets up state shared across the app: a lazily built chat database and
 * repository, a fixed font scale, and, in the main process only, session state, lifecycle
 * tracking, HTTP client settings, analytics and file logging. onCreate finds the current process
 * by pid among the running processes. It runs that setup only when the process name is one of
 * three listed names, then stops searching. Toast setup and the HTTP token and user-id providers
 * run in every process. The companion's instance is set only on the main-process path, so
 * appMainInstance throws in other processes.
 */
package com.torrozo.app

import android.app.ActivityManager
import android.app.Application
import android.content.res.Resources
import android.os.StrictMode
import android.view.Gravity
import app.api.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.hjq.toast.Toaster
import com.lzy.okgo.cache.CacheMode
import com.torrozo.app.chat.ChatRepository
import com.torrozo.app.chat.ChatRoomDatabase
import com.torrozo.app.utils.Cockroach
import com.torrozo.app.utils.FileTree
import com.torrozo.app.utils.PackageUtil
import config.MainHandlerHolder
import http.DismissRunnable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import logging.AppLogger
import logging.LogTree
import okhttp3.OkHttpClient
import observer.AppObserver
import permission.AppLocationPermission
import timeout.DurationUtil
import app.util.AppUtils

class MainClass : Application() {

    /**
     * flag starts false, so isBackground is true until the lifecycle tracker sets it.
     */
    var flag = false

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. With no
     * dispatcher in the scope, launches that don't name one run on Dispatchers.Default.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    // Using lazy so the database and the repository are only created when they're needed
    // rather than when the application starts
    val appLazyDatabase = lazy { ChatRoomDatabase.getDatabase(this,applicationScope) }

    /**
     * Reading value on this lazy also forces the database lazy, so the first repository access
     * builds the database too.
     */
    val appLazyRepository = lazy { ChatRepository(appLazyDatabase.value.chatDao()) }

    val helper = AppHelper()

    // The same repository under the name the chat screens use
    val repositoryLazy get() = appLazyRepository

    // The shared location listener (see AppObserver)
    val appObserver: LocationUpdateListener get() = AppObserver.getInstance().locationListener

    // flag is true while an activity of the app is started (set by AppLifecycleTracker)
    val isBackground: Boolean get() = !flag



    // Keeps the font scale fixed at 1.0
    override fun getResources(): Resources? {
        val resources: Resources? = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1f)
        {
            // The configuration is changed in place and then pushed back with updateConfiguration,
            // so later calls see 1.0 and skip this block; a system font scale of 1.3 becomes 1.0
            // on the first call.
            val newConfig = resources.configuration
            newConfig.fontScale = 1f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // The HTTP layer reads the session token and the user's id through these
        ApiClient.tokenProvider = { SessionState.dexToken }
        // Both providers are lambdas evaluated when called, so later changes to the token or user
        // id apply without setting them again. These two lines run in every process.
        ApiClient.userIdProvider = { SessionAccessor.getUserId() }

        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null. In that case none of the main-process setup runs,
        // though the toast setup below still does.
        val list = am.runningAppProcesses
        if (list != null) {
            for (info in list) {
                // The loop looks for this process's own entry by pid, and the break at the end of
                // the block makes the setup run at most once.
                if (info.pid == android.os.Process.myPid()) {
                    if (info.processName != null && (info.processName == "com.torrozo.app" || info.processName == "com.torrozo.app.uat" || info.processName == "com.torrozo.app.dev")) {
                        instance = this
                        SessionState.init()
                        WeakReference(this)
                        AppLocationPermission.getInstance().application = this
                        registerActivityLifecycleCallbacks(AppLifecycleTracker(this))
                        Cockroach.uninstall()
                        DismissRunnable.instance = this
                        // Any failure in the HTTP setup, such as a builder that is not an
                        // OkHttpClient.Builder, is printed and skipped, and the rest of this block
                        // still runs.
                        try {
                            val httpConfig = MainHandlerHolder.instance
                            val builder = httpConfig.builder as OkHttpClient.Builder
                            // The connect, read and write timeouts each read
                            // DurationUtil.timeoutMillis() separately, in milliseconds. With
                            // retryCount 0 and NO_CACHE, each request is sent once and no cached
                            // reply is used.
                            builder.connectTimeout(DurationUtil.timeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                            builder.readTimeout(DurationUtil.timeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                            builder.writeTimeout(DurationUtil.timeoutMillis().toLong(), TimeUnit.MILLISECONDS)
                            httpConfig.cacheMode = CacheMode.NO_CACHE
                            httpConfig.retryCount = 0
                            builder.hostnameVerifier(TrustedHostVerifier())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        //忽略strictMode
                        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
                        // On the first install this is skipped and the analytics collection
                        // setting is not changed here; after that, collection is on only for
                        // release builds.
                        if (!SessionState.firstInstall) {
                            FirebaseAnalytics.getInstance(AppUtils.getMainInstance().getApplicationContext()).setAnalyticsCollectionEnabled(
                                PackageUtil.isRelease()
                            );
                        }
                        // Register the file tree with the logger
                        val logger = AppLogger.logger
                        val tree: LogTree = FileTree()
                        if (tree === logger) {
                            throw IllegalArgumentException("Cannot plant Timber into itself.")
                        }
                        val trees = AppLogger.trees
                        // The tree is added and treeArray is rebuilt under one lock on trees, so
                        // after each add the array is a full copy of the list.
                        synchronized(trees) {
                            trees.add(tree)
                            AppLogger.treeArray = trees.toTypedArray()
                        }
                        break
                    }
                }
            }
        }
        // Toaster is set up in every process, whether or not the main-process block ran, and
        // toasts show at the bottom with a vertical offset of 300.
        Toaster.init(this) // 初始化 Toaster
        Toaster.setView(R.layout.toast_layout_2)
        Toaster.setGravity(Gravity.BOTTOM, 0, 300)
    }

    override fun onTerminate() {
        // clearSession is called only when a session instance exists; instance is then set to
        // null, so later code sees no session.
        if (SessionState.instance != null) SessionState.clearSession()
        SessionState.instance = null
        super.onTerminate()
    }

    companion object {


        @JvmField
        var instance: MainClass? = null

        /**
         * This throws NullPointerException when read before onCreate's main-process block has set
         * instance, or in any other process.
         */
        val appMainInstance: MainClass get() = instance!!

        /**
         * synchronizedList guards single calls only, so iterating it still needs a synchronized
         * block on the list itself.
         */
        @JvmField
        val sharedList = Collections.synchronizedList(LinkedList<Any>())
    }

}
