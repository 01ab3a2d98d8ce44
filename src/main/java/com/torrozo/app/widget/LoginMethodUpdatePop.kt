/*
 * Shows a centered confirm popup for changing the account's login contact method, using the
 * mobile, nation code and email it is given. OK sends one set-contact-method request: the phone
 * entry when mobile is non-empty, otherwise the email entry. Each success callback waits 1500 ms
 * on the main-thread handler, then cancels the progress, dismisses and posts MessageHolder(null)
 * and UpdateLoginMethodEvent on the default EventBus. Cancel dismisses and posts the same two
 * events at once, so subscribers refresh whether or not a request was sent. A failed request
 * leaves the popup open.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.MessageHolder
import app.event.UpdateLoginMethodEvent
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.SetContactMethodsRequest
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils

/**
 * @Des: 编辑个人信息
 */
class LoginMethodUpdatePop(
    var ctx: Context,
    private val mobile: String?,
    val nationCode: String?,
    val email: String?
) :
    CenterPopupView(ctx) {
    /**
     * Bound to the main looper so the delayed dismiss posted from either success callback runs on
     * the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    override fun getImplLayoutId(): Int = R.layout.pop_login_method_update

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView

    /**
     * The views exist only after the base class has inflated the layout, so the lookups follow
     * super.onCreate(). Both listeners pass this popup to the companion handlers.
     */
    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tv_cancel)
        tvOk = findViewById(R.id.tv_ok)
        tvOk.setOnClickListener { submitContactUpdate(this, it) }
        tvCancel.setOnClickListener { dismissAndPostEvents(this, it) }
    }


    companion object {
        /** OK, as the popup wires it: sends the phone method, or the email one without a mobile. */
        @JvmStatic
        fun submitContactUpdate(pop: LoginMethodUpdatePop, view: View?) = with(pop) {
            // TextUtils.isEmpty treats null and empty alike, so a missing mobile falls to the
            // email branch even when email is also missing.
            if (!TextUtils.isEmpty(mobile)) {
                // Progress is shown only on the phone branch; onFirstError or finishAndNotify
                // later cancels it.
                UiUtils.showProgress(ctx)
                // Only the first slot is filled, with a Method carrying the nation code and mobile
                // and no email.
                val request = SetContactMethodsRequest(
                    SetContactMethodsRequest.Method(nationCode, mobile, null),
                    null,
                    null,
                )
                ApiClient(20).post(
                    "https://gateway.example" + "/api/app" + "/me/setting/set-contact-method",
                    { it: DefaultEntity -> scheduleDismissAfterSuccess(this, it) },
                    { it: DefaultEntity -> onFirstError(it) },
                    DefaultEntity::class.java,
                    GsonUtil.create().toJson(request),
                    true,
                    true
                )
            } else {
                // Only the second slot is filled, with a Method carrying just the email.
                val request = SetContactMethodsRequest(
                    null,
                    SetContactMethodsRequest.Method(null, null, email),
                    null,
                )
                ApiClient(20).post(
                    "https://gateway.example" + "/api/app" + "/me/setting/set-contact-method",
                    { it: DefaultEntity -> scheduleDismissAfterEmailSuccess(this, it) },
                    { it: DefaultEntity -> onSecondError(it) },
                    DefaultEntity::class.java,
                    GsonUtil.create().toJson(request),
                    true,
                    true
                )
            }
        }

        /** Cancel, as the popup wires it: closes and posts the refresh events. */
        @JvmStatic
        fun dismissAndPostEvents(pop: LoginMethodUpdatePop, view: View?) = with(pop) {
            // 发送消息
            dismiss()
            // These are the same two events a successful update posts.
            EventBus.getDefault().post(MessageHolder(null))
            EventBus.getDefault().post(UpdateLoginMethodEvent())
        }

        /** The phone update's success: the popup closes 1500 ms later. */
        @JvmStatic
        fun scheduleDismissAfterSuccess(pop: LoginMethodUpdatePop, entity: DefaultEntity?) {
            // The handler holds a reference to pop until the 1500 ms delay ends and
            // finishAndNotify closes the popup.
            pop.mHandler.postDelayed({ finishAndNotify(pop) }, 1500)
        }

        /** The email update's success: the popup closes 1500 ms later. */
        @JvmStatic
        fun scheduleDismissAfterEmailSuccess(pop: LoginMethodUpdatePop, entity: DefaultEntity?) {
            pop.mHandler.postDelayed({ finishAndNotifyEmail(pop) }, 1500)
        }

        /**
         * Runs from the delayed post on the main looper. It cancels the progress before
         * dismissing, then posts the same events as Cancel.
         */
        @JvmStatic
        fun finishAndNotify(pop: LoginMethodUpdatePop) = with(pop) {
            UiUtils.cancel()
            dismiss()
            // 发送消息
            EventBus.getDefault().post(MessageHolder(null))
            EventBus.getDefault().post(UpdateLoginMethodEvent())
        }

        @JvmStatic
        fun finishAndNotifyEmail(pop: LoginMethodUpdatePop) = with(pop) {
            UiUtils.cancel()
            dismiss()
            // 发送消息
            EventBus.getDefault().post(MessageHolder(null))

            EventBus.getDefault().post(UpdateLoginMethodEvent())

        }

        /** The phone update's failure: the progress shown for it is cancelled. */
        @JvmStatic
        fun onFirstError(entity: DefaultEntity?) {
            UiUtils.cancel()
        }

        /** The email update's failure: nothing happens. */
        @JvmStatic
        fun onSecondError(entity: DefaultEntity?) {
        }
    }
}
