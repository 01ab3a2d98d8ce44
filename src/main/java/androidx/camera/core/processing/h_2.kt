/*
 * Routes several unrelated callbacks through one object that holds three captured values, each
 * cast to the types that callback expects. Each platform or library interface lands in a single
 * override. attachCompleter and onData branch on mode, while onCancel, onItemClick and
 * onItemChildClick ignore it. Several branches unpack the captures and hand them, with the event
 * arguments, to a static handler or a new callback; the mode-4 branch instead starts a second
 * network request. A capture of the wrong type throws ClassCastException when its callback fires.
 */
package androidx.camera.core.processing

import android.text.TextUtils
import app.dispatch.libraryLambda
import android.view.View
import android.widget.ImageView
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition
import app.api.ApiClient
import callback.DataCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.activity.ActivityResponseCallback
import com.torrozo.app.activity.FaqActivity
import com.torrozo.app.activity.InterestListSuccessCallback
import com.torrozo.app.activity.ProfileActivity
import com.torrozo.app.activity.MultiCallbackListener as RequestFailureCallback
import com.torrozo.app.activity.UpdateMyAccountActivity
import com.torrozo.app.activity.adapter.IotAdapter
import com.torrozo.app.databinding.FragmentIotBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetDndScheduleResponse
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.entity.InfoFaqResponse
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.fragment.IotFragment
import com.torrozo.app.widget.SteyXpopup
import com.torrozo.app.widget.SwitchRoomPopup
import http.HttpRequest as ApiRequest
import java.util.ArrayList

/**
 * Shared callback holding up to three captured values; [mode] selects which behaviour runs.
 */
class h_2(val first: Any?, val second: Any?, val mode: Int, val third: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    CancellationSignal.OnCancelListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, DataCallback<Any>,
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Mode 0 takes the DefaultSurfaceProcessor path and every other mode takes the
        // DualSurfaceProcessor path; both pass the processor, the dynamic range and the map along
        // with the completer.
        return when(mode){
            0 -> {
                libraryLambda(DefaultSurfaceProcessor::class.java, "lambda\$initGlRenderer\$10", first as DefaultSurfaceProcessor, second as DynamicRange, third as Map<*, *>, completer)
            }
            else -> {
                libraryLambda(DualSurfaceProcessor::class.java, "lambda\$initGlRenderer\$6", first as DualSurfaceProcessor, second as DynamicRange, third as Map<*, *>, completer)
            }
        }
    }

    override fun onCancel() {
        // The receiver slot is null, and the two Runnables and the Transition go in capture order.
        libraryLambda(FragmentTransitionSupport::class.java, "lambda\$setListenerForTransitionEnd\$0", null, first as Runnable, second as Transition, third as Runnable)
    }

    override fun onData(data: Any?) {
        // Modes 4, 5 and 6 have their own branches, and any other value, including 0, takes the
        // final one.
        when(mode){
            4 -> {
                val activity = first as ProfileActivity
                val profile = second as MeProfileResponse.Data
                val gallery = third as GetGalleryResponse.Data
                val response = data as SearchUserBiographyQuestionResponse
                // This is null when the response has no data; the success callback then gets an
                // empty list.
                val questions = response.data?.questions
                val client = ApiClient(20)
                // The success callback receives the profile, the gallery and the questions from
                // earlier steps, so the interest-list response reaches a handler that holds all
                // three together with the activity.
                val userId = activity.userId
                @Suppress("UNCHECKED_CAST")
                val successCallback = InterestListSuccessCallback(profile, gallery, questions as ArrayList<Any>? ?: ArrayList(), activity)
                val failureCallback = RequestFailureCallback(8)
                val url = "https://gateway.example" + "/api/app" + "/community/explore/list-user-interest"
                val request = ApiRequest(url)
                // The client's default headers are copied onto the request before userId is added
                // as a parameter.
                request.headers.put(client.headers as HttpHeaders)
                request.param("userId", userId)
                client.execute(request, successCallback, failureCallback, ListInterestResponse::class.java, true)
            }
            // The incoming data is not read here. A c_2 built from the same activity and the two
            // captured strings runs on the activity's main handler 2000 ms later.
            5 -> {
                (first as UpdateMyAccountActivity).mainHandler.postDelayed(
                    c_2(first,
                        second as String,
                        10,
                        third as String),
                    2000
                )
            }
            6 -> {
                val startTime = first as String?
                val endTime = second as String?
                val fragment = third as IotFragment
                val response = data as GetDndScheduleResponse

                // TextUtils.isEmpty treats null and "" alike, so the captured times replace the
                // server schedule only when both are present. For example, "22:00" and "07:00"
                // force isDndConfigured to true, while a null end time leaves the server values as
                // they are. When response.data is null, the safe calls do nothing.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    response.data?.isDndConfigured = true
                    response.data?.startAt = startTime
                    response.data?.endAt = endTime
                }
                // A null data object is not equal to true, so a missing schedule shows the off
                // icon.
                if (response.data?.isDndConfigured == true) {
                    (fragment.binding as FragmentIotBinding).ivNotDisturb.setImageResource(R.mipmap.icon_not_disturb_on)
                } else {
                    (fragment.binding as FragmentIotBinding).ivNotDisturb.setImageResource(R.mipmap.icon_not_disturb)
                }
                // The schedule, which may be null, is stored before buildDndOptions runs, so any
                // read of dndSchedule inside that call sees the updated values.
                fragment.dndSchedule = response.data
                fragment.buildDndOptions()
            }
            else -> {
                val iotPostRequest = first as IotPostRequest
                val iotAdapter = second as IotAdapter
                val devId = third as String
                val defaultEntity = data as DefaultEntity
                // The toast gets only the captured request, adapter and device id, not the
                // response payload.
                IotAdapter.showLightToast(iotPostRequest, iotAdapter, devId)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SwitchRoomPopup.onRoomItemChildClick(
            first as ArrayList<*>,
            second as SwitchRoomPopup,
            third as SwitchRoomPopup.ProjectAdapter,
            adapter,
            view,
            position

        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = first as FaqActivity
        val faq = second as InfoFaqResponse.Faq
        val recyclerView = third as RecyclerView
        run {
            // The viewer opens on the tapped row's iv_photo, with position used as the start index
            // into faq.images, so the rows must line up one-to-one with that list.
            SteyXpopup.Builder(activity)
                .asImageViewer(
                    view.findViewById<ImageView>(R.id.iv_photo),
                    position,
                    faq.images as List<Any>?,
                    ActivityResponseCallback(recyclerView, 7),
                    SmartGlideImageLoader()
                )
                .setBgColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                .show()
        }
    }
}
