/*
 * A popup that lists do-not-disturb durations as TypeBean rows, turns the chosen row into start
 * and end instants as text, and posts them as a schedule update or removal. onCreate fills the
 * header from an already configured schedule or from the preselected row, then binds the list. A
 * row click goes through onItemChildClick, which keeps one row selected and recomputes startAt,
 * endAt, the header and the OK state. onOkClick dismisses, calls postHttp and hands the stored
 * times to the listener. The select flags are set on the TypeBean objects that list also holds, so
 * the caller sees the choice.
 */
package com.torrozo.app.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.ShowDNDPopEvent
import app.text.StringFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GetDndScheduleResponse
import com.torrozo.app.entity.TypeBean
import com.torrozo.app.utils.SteyDateUtil
import java.time.Instant
import java.util.ArrayList
import java.util.Calendar

class DNDPop(
    val ctx: Context,
    val projectId: String?,
    val spaceId: String?,
    val list: ArrayList<TypeBean>,
    private val viewBg: View?,
    private val dndData: GetDndScheduleResponse.Data?,
    private val selectListener: OnSelectListener?
) : PartShadowPopupView(ctx) {
    /**
     * Stays null if the layout has no tv_ok, so each use is null-guarded.
     */
    private var tvOk: TextView? = null
    private var tvTime: TextView? = null
    /**
     * Instants as Instant.toString text, kept between row clicks and OK; endAt is an empty string
     * when no row is selected or the selected type has no duration.
     */
    private var startAt: String? = null
    private var endAt: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_dnd
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        tvOk = findViewById<TextView>(R.id.tv_ok)
        tvTime = findViewById<TextView>(R.id.tv_time)
        // A configured schedule shows its own end time in the header instead of the selected
        // row's, but the times kept for OK still come from the list.
        if (dndData != null && dndData.isDndConfigured) {
            // This local shadows the endAt field and holds only display text formatted with
            // ColonTimeNoSEC.
            val endAt: String = SteyDateUtil.formatInstant(dndData.endAt, DateFormatEnum.ColonTimeNoSEC)
            if (tvTime != null) {
                StringFormatter.setFormattedText(
                    arrayOf<Any?>(endAt),
                    1,
                    ctx.getString(R.string.Room_DNDPop_OnUntilHint),
                    tvTime!!
                )
            }
            // The preselected row's times, so OK sends them without a row being tapped again.
            this.startAt = getStartAt()
            this.endAt = getEndAt(list.firstOrNull { it.select })
        } else {
            changeTipText()
        }
        if (tvOk != null) {
            tvOk!!.setOnClickListener { onOkClick(this, it) }
        }
        val itemDndTime: Int = R.layout.item_dnd_time
        val adapter: BaseQuickAdapter<TypeBean, BaseViewHolder> =
            object : BaseQuickAdapter<TypeBean, BaseViewHolder>(itemDndTime, null) {
                public override fun convert(helper: BaseViewHolder, item: TypeBean) {
                    helper.a(R.id.view_top)
                    helper.h(R.id.tv_time, item.name)
                    helper.e(R.id.checkbox, item.select)
                    // turn_off rows are drawn in color_ff4, rows of every other type in
                    // color_333333.
                    val color: Int = if ("turn_off" == item.type) R.color.color_ff4 else R.color.color_333333
                    helper.i(R.id.tv_time, ContextCompat.getColor(mContext, color))
                }
            }
        recyclerView.setLayoutManager(LinearLayoutManager(ctx))
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(list)
        // The lambda's first argument is the adapter the library reports; onItemChildClick reads
        // rows only through it, not through the local adapter also passed.
        adapter.setOnItemChildClickListener { a, view, position -> onItemChildClick(adapter, this, a, view, position) }
        // Covers the configured-schedule branch, where changeTipText did not run, by enabling OK
        // only if some row arrives preselected.
        changeOkBtnStatus()
    }

    /**
     * OK is enabled exactly when at least one row is selected; the loop stops at the first one
     * found.
     */
    private fun changeOkBtnStatus() {
        var hadSelect = false
        for (item in list) {
            if (item.select) {
                hadSelect = true
                break
            }
        }

        tvOk?.setEnabled(hadSelect)
    }

    /**
     * Recomputes startAt and endAt from the first selected row, then rewrites tvTime: the off
     * label for turn_off, the until-hint when endAt falls today, the tomorrow-hint when it falls
     * tomorrow.
     */
    private fun changeTipText() {
        val model = list.firstOrNull { it.select }
        tvOk?.setEnabled(model != null)

        this.startAt = getStartAt()

        this.endAt = getEndAt(model)

        val date = SteyDateUtil.formatInstantToDate(endAt)
        // Turn-off shows the off label. For other rows, if endAt cannot be turned into a date,
        // tvTime keeps its previous text.
        if (model?.type == "turn_off") {
            tvTime?.setText(ctx.getString(R.string.Room_DNDPop_OffLabel))
        } else if (date != null) {
            // An end date that is neither today nor tomorrow matches no branch below, so tvTime
            // keeps its text.
            val isToday = SteyDateUtil.isToday(date)
            val isTomorrow = SteyDateUtil.isTomorrow(date)

            if (model?.type == "turn_off") {
                tvTime?.setText(ctx.getString(R.string.Room_DNDPop_OffLabel))
            } else if (isToday) {
                if (tvTime != null) {
                    val endAt: String = SteyDateUtil.formatInstant(this.endAt, DateFormatEnum.ColonTimeNoSEC)
                    StringFormatter.setFormattedText(
                        arrayOf<Any?>(endAt),
                        1,
                        ctx.getString(R.string.Room_DNDPop_OnUntilHint),
                        tvTime!!
                    )
                }
            } else if (isTomorrow) {
                if (tvTime != null) {
                    val endAt: String = SteyDateUtil.formatInstant(this.endAt, DateFormatEnum.ColonTimeNoSEC)
                    StringFormatter.setFormattedText(
                        arrayOf<Any?>(endAt),
                        1,
                        ctx.getString(R.string.Room_DNDPop_OnUntilTomorrowHint),
                        tvTime!!
                    )
                }
            }
        }
    }

    /**
     * Counts from the current clock: for_1_hour adds 3,600,000 ms and for_3_hours adds 10,800,000
     * ms, both of which fit in an Int. util_tomorrow_morning takes the next calendar day at
     * 10:00:00.000 in the device's default time zone. A null row or any other type gives an empty
     * string, never null. For example, util_tomorrow_morning picked at 09:15 local time gives
     * 10:00 local time on the following day, written in UTC form by Instant.toString.
     */
    private fun getEndAt(model: TypeBean?): String? {
        if (model == null) {
            return ""
        }
        var calendar: Calendar
        when (model.type) {
            "for_1_hour" -> {
                val endMillis = System.currentTimeMillis() + 60 * 60 * 1000
                return Instant.ofEpochMilli(endMillis).toString()
            }

            "for_3_hours" -> {
                val endMillis = System.currentTimeMillis() + 3 * 60 * 60 * 1000
                return Instant.ofEpochMilli(endMillis).toString()
            }

            "util_tomorrow_morning" -> {
                calendar = Calendar.getInstance()
                // The day is added before the hour is set, so Calendar handles month and year
                // rollover, e.g. 31 Jan becomes 1 Feb.
                calendar.add(Calendar.DAY_OF_MONTH, 1) // 加一天
                calendar.set(Calendar.HOUR_OF_DAY, 10) // 10点
                calendar.set(Calendar.MINUTE, 0) // 0分
                calendar.set(Calendar.SECOND, 0) // 0秒
                calendar.set(Calendar.MILLISECOND, 0) // 0毫秒
                val endMillis = calendar.getTimeInMillis()
                return Instant.ofEpochMilli(endMillis).toString()
            }

            else -> return ""
        }
    }

    /**
     * The current instant in UTC form ending in Z.
     */
    private fun getStartAt(): String? {
        return Instant.now().toString()
    }

    /**
     * Runs on every dismissal, including the one onOkClick starts: hides the caller's background
     * view and posts ShowDNDPopEvent(false) on the default EventBus.
     */
    override fun onDismiss() {
        super.onDismiss()
        viewBg?.setVisibility(View.GONE)
        EventBus.getDefault().post(ShowDNDPopEvent(false))
    }

    interface OnSelectListener {
        /**
         * 选择DND时间
         *
         * @param startAt 开始时间
         * @param endAt 结束时间
         */
        fun onSelect(startAt: String, endAt: String)
    }

    /**
     * The request is chosen by the first selected row. turn_off posts only spaceId and projectId
     * to the remove endpoint. Any other row, or no row, posts both ids plus startAt and endAt to
     * the update endpoint. Both requests use ApiClient(20).
     */
    private fun postHttp() {
        val model = list.firstOrNull { it.select }
        if (model?.type == "turn_off") {
            ApiClient(20).post(
                "https://gateway.example" + "/api/app" + "/home/iot/dnd-schedule/remove",
                { _: DefaultEntity -> },
                { _: DefaultEntity -> },
                DefaultEntity::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                    androidx.collection.a_2.s(
                        "spaceId",
                        spaceId,
                        "projectId",
                        projectId
                    )
                ),
                true,
                true
            )
        } else {
            val map = androidx.collection.a_2.s(
                "projectId",
                projectId,
                "spaceId",
                spaceId
            )
            // These values may be empty strings, as getEndAt returns for types without a duration;
            // they are sent as they stand.
            map.put("startAt", startAt)
            map.put("endAt", endAt)
            ApiClient(20).post(
                "https://gateway.example" + "/api/app" + "/home/iot/dnd-schedule/update",
                { _: DefaultEntity -> },
                { _: DefaultEntity -> },
                DefaultEntity::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(map),
                true,
                true
            )
        }
    }

    companion object {
        /** A row click of the duration list, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemChildClick(listAdapter: BaseQuickAdapter<*, *>, pop: DNDPop, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) = with(pop) {
            if (view?.id == R.id.view_top && adapter != null) {
                // Only the clicked item stays selected
                var i = 0
                // position must index the adapter's data; every other row is cleared, even one
                // that was already unselected.
                for (parameter in adapter.getData()) {
                    if (i == position) {
                        (adapter.getItem(position) as TypeBean).select = true
                    } else {
                        (adapter.getItem(i) as TypeBean).select = false
                    }
                    i++
                }
                // Rows are redrawn first so each checkbox shows its new flag, then the header and
                // OK state follow the new selection.
                adapter.notifyDataSetChanged()
                changeTipText()
                changeOkBtnStatus()
            }
        }

        /** OK, as the popup wires it: posts the schedule and reports the times. */
        @JvmStatic
        fun onOkClick(pop: DNDPop, view: View?) = with(pop) {
            dismiss()
            // postHttp sends the startAt and endAt of the selected row, computed when the popup
            // opened or the row was last clicked.
            postHttp()
            // onCreate sets both fields in either branch and the helpers never return null, so
            // this guard only skips the listener if OK fires before onCreate.
            val startAt = pop.startAt
            val endAt = pop.endAt
            if (startAt == null || endAt == null) {
                return@with
            }
            if (selectListener == null) {
                return@with
            }
            selectListener.onSelect(startAt, endAt)
        }

        /** The removal's success, ignored as postHttp does. */
        @JvmStatic
        fun onFirstData(entity: DefaultEntity?) {
        }

        /** The removal's failure, ignored as postHttp does. */
        @JvmStatic
        fun onFirstError(entity: DefaultEntity?) {
        }

        /** The update's success, ignored as postHttp does. */
        @JvmStatic
        fun onSecondData(entity: DefaultEntity?) {
        }

        /** The update's failure, ignored as postHttp does. */
        @JvmStatic
        fun onSecondError(entity: DefaultEntity?) {
        }
    }
}
