/*
 * Shows one notification in a centered popup: the payload image, title, subtitle and project
 * title, plus the creation time formatted by SteyDateUtil. A null notification or payload leaves
 * those texts as the layout defines them. The close icon only dismisses the popup.
 */
package com.torrozo.app.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.lxj.xpopup.core.CenterPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.ListNotificationResponse
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil

/**
 * @Des: 通知弹框
 */
class NotificationPop(var ctx: Context, private val data: ListNotificationResponse.Notification?) :
    CenterPopupView(ctx) {

    override fun getImplLayoutId(): Int = R.layout.pop_notification

    override fun getMaxWidth(): Int = 0

    private lateinit var ivClose: ImageView
    private lateinit var ivImg: ImageFilterView
    private lateinit var tvTitle: TextView
    private lateinit var tvMsg: TextView
    private lateinit var tvName: TextView
    private lateinit var tvDate: TextView

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        ivImg = findViewById(R.id.iv_img)
        tvTitle = findViewById(R.id.tv_title)
        tvName = findViewById(R.id.tv_name)
        tvDate = findViewById(R.id.tv_date)
        tvMsg = findViewById(R.id.tv_message)
        ivClose.setOnClickListener { closeOnClick(this, it) }
        // displayImage is called even when the image is null or empty; the next line hides the
        // view in that case.
        GlideUtil.displayImage(context, data?.payload?.image, ivImg, R.drawable.icon_pic_default)
        ivImg.visibility = if (TextUtils.isEmpty(data?.payload?.image)) View.GONE else View.VISIBLE
        // The date is formatted only when createdAt is non-empty; otherwise tvDate keeps its
        // layout text.
        if (!TextUtils.isEmpty(data?.createdAt)) {
            tvDate.text = SteyDateUtil.formatInstant(data?.createdAt, DateFormatEnum.Strike3DateTime)
        }
        data?.payload?.let {
            tvTitle.text = it.title
            tvMsg.text = it.subtitle
            tvName.text = it.projectTitle
        }
    }


    companion object {
        /** The close icon. */
        @JvmStatic
        fun closeOnClick(pop: NotificationPop, view: View?) {
            pop.dismiss()
        }
    }
}
