/*
 * Runs one queued callback whose work is picked by an integer type, with two untyped slots
 * carrying the objects that work needs, so whoever posts it and this class must agree on each
 * type's pair. Types 1 and 2 remove a card from the home list. Types 3 and 4 open an image viewer
 * over a fragment's gallery. Types 5, 9 and 10 hand a page of results to a fragment's adapter.
 * Type 0 feeds a web page's JSON state message to onJsRequestState, which the companion also
 * exposes to direct callers. Each run reads the fragment's state at the moment it executes, and
 * types 3 and 4 need the fragment still attached.
 */
package com.torrozo.app.activity

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import app.event.CheckOutSuccessEvent
import app.dispatch.libraryLambda
import app.event.StartRerentSuccessEvent
import com.hihonor.push.sdk.BaseExtensionService
import com.hihonor.push.sdk.c_2
import com.hjq.toast.Toaster
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.torrozo.app.R
import com.torrozo.app.entity.EventListBean
import com.torrozo.app.entity.SteyPlusListMyOrderResponse
import com.torrozo.app.fragment.HomeFragment
import com.torrozo.app.fragment.event.EventFragment
import com.torrozo.app.fragment.event.MyEventFragment
import com.torrozo.app.fragment.onboarding.OnboardingSecondFragment
import com.torrozo.app.fragment.onboarding.OnboardingSecondListener
import com.torrozo.app.fragment.profile.BasicInfoCallback
import com.torrozo.app.fragment.profile.BasicInfoFragment
import com.torrozo.app.fragment.steyplus.MyOrdersFragment
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.SteyXpopup
import org.json.JSONException
import org.json.JSONObject

/**
 * Routes one deferred callback by type. Each branch casts target and payload to its own pair, so a
 * mismatched pair throws ClassCastException when run. Types 6 and 7 run FragmentStrictMode's own
 * lambdas by name; the else branch (ExoPlayer's format change, which nothing in the app posts) is
 * left out, so any other type does nothing.
 */
class CallbackDispatcher(val type: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                // Type 0 expects the raw JSON string first and the bridge second; only the
                // bridge's host activity is passed on, as the context for the progress dialog.
                val json = target as String
                val mJsBridge = payload as WebViewGameJsBridge

                onJsRequestState(json, mJsBridge.hostActivity)
            }
            1 -> {
                val fragment = target as HomeFragment
                val event = payload as StartRerentSuccessEvent

                // Types 1 and 2 differ only in event class. The card is removed from the data
                // before notifyItemRemoved so the adapter's count already matches when
                // RecyclerView asks. A position outside the list makes removeAt throw, and a null
                // adapter skips both calls.
                fragment.cardAdapter?.data?.removeAt(event.position)
                fragment.cardAdapter?.notifyItemRemoved(event.position)
            }
            2 -> {
                val fragment = target as HomeFragment
                val event = payload as CheckOutSuccessEvent

                fragment.cardAdapter?.data?.removeAt(event.position)
                fragment.cardAdapter?.notifyItemRemoved(event.position)
            }
            3 -> {
                val holder = target as RecyclerView.ViewHolder
                val fragment = payload as OnboardingSecondFragment

                // layoutPosition is the index as currently laid out, and it is used as an index
                // into the gallery after null and empty paths are filtered out.
                val position = holder.layoutPosition

                // The viewer opens only when no change is pending and the tap falls inside the
                // non-empty paths. For example, paths ["a", "", "b"] filter to two, so positions 0
                // and 1 open it and position 2 takes the else branch. A pending change makes this
                // tap only clear the flag, so the next tap opens the viewer.
                if (!fragment.hasChanges && position < fragment.galleryPaths
                        .filterNot { it.isNullOrEmpty() }
                        .size &&
                    !fragment.galleryPaths.filterNot { it.isNullOrEmpty() }.isEmpty()) {
                    var imgUrl: String? = ""
                    for (item in fragment.galleryPaths.filterNot { it.isNullOrEmpty() }) {
                        if (!TextUtils.isEmpty(item)) {
                            imgUrl = item
                            break
                        }
                    }
                    val view = holder.itemView.findViewById<ImageView>(R.id.iv_img)
                    val listener = OnboardingSecondListener(fragment, 12)
                    // The same filtered list goes to the viewer so that position lines up with
                    // what it shows; context!! throws if the fragment is detached when this runs.
                    SteyXpopup.Builder(fragment.context)
                        .asImageViewer(
                            view,
                            position,
                            fragment.galleryPaths.filterNot { it.isNullOrEmpty() },
                            listener,
                            SmartGlideImageLoader()
                        )
                        .setBgColor(ContextCompat.getColor(fragment.context!!, R.color.black))
                        .show()
                } else {
                    fragment.hasChanges = false
                }
            }
            4 -> {
                val holder = target as RecyclerView.ViewHolder
                val fragment = payload as BasicInfoFragment

                // Same flow and worked example as type 3, applied to the profile fragment with its
                // own hasChanged flag and callback.
                val position = holder.layoutPosition
                if (!fragment.hasChanged && position < fragment.galleryPaths.filterNot { it.isNullOrEmpty() }
                        .size &&
                    !fragment.galleryPaths.filterNot { it.isNullOrEmpty() }.isEmpty()) {
                    var imgUrl: String? = ""
                    for (item in fragment.galleryPaths.filterNot { it.isNullOrEmpty() }) {
                        if (!TextUtils.isEmpty(item)) {
                            imgUrl = item
                            break
                        }
                    }
                    val view = holder.itemView.findViewById<ImageView>(R.id.iv_img)
                    val listener = BasicInfoCallback(fragment, 10)
                    SteyXpopup.Builder(fragment.context)
                        .asImageViewer(
                            view,
                            position,
                            fragment.galleryPaths.filterNot { it.isNullOrEmpty() },
                            listener,
                            SmartGlideImageLoader()
                        )
                        .setBgColor(ContextCompat.getColor(fragment.context!!, R.color.black))
                        .show()
                } else {
                    fragment.hasChanged = false
                }
            }
            5 -> {
                // A null bean, data or orders list leaves the adapter untouched, so neither
                // addData nor loadMoreComplete runs for that page.
                val bean = target as SteyPlusListMyOrderResponse?
                val fragment = payload as MyOrdersFragment

                val orders = bean?.data?.orders
                if(orders != null) {
                    // The page is added first and loadMoreComplete follows it, only when there was
                    // a list to add.
                    fragment.adapter.addData(orders)
                    fragment.adapter.loadMoreComplete()
                }
            }
            6 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = payload as Violation

                // The policy and the violation follow the lambda's name, after a null argument, in
                // that order.
                libraryLambda(FragmentStrictMode::class.java, "handlePolicyViolation\$lambda\$0", null, policy, violation)
            }
            7 -> {
                val flag = target as String
                val violation = payload as Violation

                libraryLambda(FragmentStrictMode::class.java, "handlePolicyViolation\$lambda\$1", null, flag, violation)
            }
            8 -> {
                val msg = target as c_2
                val dataService = payload as BaseExtensionService

                // Both objects go to c_2.b unchanged, message first.
                c_2.b(msg, dataService)
            }
            9 -> {
                val bean = target as EventListBean?
                val fragment = payload as EventFragment

                // Types 9 and 10 apply the same null-guarded paging step as type 5, to the
                // all-events and my-events lists.
                val events = bean?.data?.events
                if(events != null) {
                    fragment.eventsAdapter.addData(events)
                    fragment.eventsAdapter.loadMoreComplete()
                }
            }
            10 -> {
                val bean = target as EventListBean?
                val fragment = payload as MyEventFragment

                val events = bean?.data?.events
                if(events != null) {
                    fragment.eventsAdapter.addData(events)
                    fragment.eventsAdapter.loadMoreComplete()
                }
            }
        }
    }

    companion object {
        /** A web page's JS request state message: the game page's bridge (type 0) and the web view page's pass theirs here. */
        @JvmStatic
        fun onJsRequestState(json: String, hostActivity: Context?) {
            var jsonObject: JSONObject? = null
            try {
                // A string that is not a JSON object throws here and is only logged by the catch;
                // a message without JSRequestStateKey is ignored.
                jsonObject = JSONObject(json)
                if (jsonObject.has("JSRequestStateKey")) {
                    run {
                        val data = jsonObject.getString("JSRequestStateKey")
                        // "begin" shows the progress dialog on the host activity and "done" hides
                        // it.
                        if (!TextUtils.isEmpty(data) && data == "begin") {
                            UiUtils.showProgress(hostActivity)
                        } else if (!TextUtils.isEmpty(data) && data == "done") {
                            UiUtils.cancel()
                        } else {
                            // Any other value, empty included, first hides the dialog and is then
                            // parsed as a nested JSON object whose error field is toasted. For
                            // example, {"error":"Timeout"} shows Timeout, while a plain word or a
                            // missing error field throws JSONException, so the dialog is hidden
                            // but no toast appears.
                            UiUtils.cancel()
                            Toaster.show(JSONObject(data).getString("error"))
                        }
                    }
                }
            } catch (e: JSONException) {
                // Parse failures are only printed, and the caller gets no signal.
                e.printStackTrace()
            }
        }
    }
}
