/*
 * Shows a centered popup where the user types a custom interest name and sends it to the server.
 * The Add button is enabled only while the field holds text. Tapping Add trims the input and, if
 * anything is left, sends it as the "name" parameter. On success the popup closes and posts an
 * AddCustomInterestEvent with the name and the returned interest id on EventBus, so other screens
 * can react. The views are bound in onCreate, and the companion handlers reach them through the
 * popup passed in, so those handlers only work after onCreate has run.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.AddCustomInterestResponse
import com.torrozo.app.entity.DefaultEntity
import app.event.AddCustomInterestEvent
import app.api.ApiClient as AppHttp

class ProfileCustomInterestPop(ctx: Context) : CenterPopupView(ctx) {

    /**
     * Assigned in onCreate; reading these fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvAdd: TextView
    private lateinit var tvThink: TextView
    private lateinit var etContent: TextView
    var ctx: Context

    init {
        this.ctx = ctx
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_profile_custom_interest
    }

    /**
     * Success goes to onAddResponse with this popup and the same value. The failure callback is
     * empty, so nothing changes on screen when the request fails.
     */
    private fun add(value: String) {
        AppHttp(20)
            .getRequest(
                "https://gateway.example" + "/api/app" + "/community/explore/edit/add-user-custom-interest",
                { data: AddCustomInterestResponse -> onAddResponse(this, value, data) },
                { _: DefaultEntity -> },
                AddCustomInterestResponse::class.java, mapOf("name" to value), true, true
            )
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        tvAdd = findViewById(R.id.tv_add)
        tvThink = findViewById(R.id.tv_think_again)
        etContent = findViewById(R.id.et_content)
        tvAdd.setOnClickListener { onFirstButtonClick(this, it) }
        etContent.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Checks the raw text, not the trimmed text, so an entry of only spaces still
                // enables Add; onFirstButtonClick then trims it to empty and sends nothing.
                tvAdd.isEnabled = !TextUtils.isEmpty(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        tvThink.setOnClickListener { onSecondButtonClick(this, it) }
    }


    companion object {
        /** The add request's success, as the popup's own callback in add() handles it. */
        @JvmStatic
        fun onAddResponse(pop: ProfileCustomInterestPop, value: String, data: AddCustomInterestResponse) = with(pop) {
            dismiss()
            // interestId is null when the response has no data, and the event is still posted. For
            // example, adding "Hiking" posts ("Hiking", id or null).
            EventBus.getDefault().post(AddCustomInterestEvent(value, data.data?.interestId))
        }
    

        /** Add, as the popup wires it: a non-blank name is sent. */
        @JvmStatic
        fun onFirstButtonClick(popup: ProfileCustomInterestPop, v: View?) = with(popup) {
            // Trimming means "  chess " is sent as "chess", and a spaces-only entry stops at the
            // next check.
            val name = etContent.text.toString().trim()
            if (TextUtils.isEmpty(name)) return@with
            add(name)
        }

        /** Think again: closes. */
        @JvmStatic
        fun onSecondButtonClick(popup: ProfileCustomInterestPop, v: View?) {
            popup.dismiss()
        }

        /** The add request's failure: the popup stays open. */
        @JvmStatic
        fun onInterestError(entity: DefaultEntity?) {
        }
    }
}
