/*
 * Renders a profile screen as a multi-type list with four row kinds: a profile header, a single
 * buzz post, a section title and a horizontal strip of events. Each ProfileViewBean carries both
 * content and UI state (isQuestionExpand, isExpandDescription, isTranslate). convert rebuilds the
 * header's child adapters from that state on every bind, so the companion toggles change a flag
 * and then trigger a rebind or a new layout pass. Attend and leave requests started here carry the
 * row position so updateParticipants can edit that event's participants and refresh the row
 * through eventAdapter. The companion functions are @JvmStatic and take the adapter as an
 * argument.
 */
package com.torrozo.app.activity.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.a_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.activity.EventCallback
import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.activity.ProfileActivity
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.Initiator
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ProfileViewBean
import com.torrozo.app.fragment.PasscodeClickListener
import com.torrozo.app.fragment.adapter.GalleryAdapter
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CustomBuzzPicView
import com.torrozo.app.widget.FlowLayout.TagFlowLayout
import com.torrozo.app.widget.MultiListener
import com.torrozo.app.widget.ProfileViewAnswerPop
import com.torrozo.app.widget.SteyXpopup
import com.youth.banner.Banner
import com.youth.banner.indicator.Indicator
import com.youth.banner.util.BannerUtils
import app.api.ApiClient
import app.ui.EventApplyFailureCallback
import app.ui.EventApplySuccessCallback
import app.ui.EventConfirmDialog
import app.ui.ImageViewerUpdater
import app.ui.ProfileAvatarClickListener
import app.ui.ProfileInterestTagAdapter
import app.ui.ProfileItemClickListener
import app.ui.TruncatedTextLayoutListener

class ProfileAdapter(val activity: ProfileActivity) :
    BaseMultiItemQuickAdapter<ProfileViewBean, BaseViewHolder>(0, null) {
    /**
     * Set to the EventAdapter of the most recent TYPE_PLAY bind. updateParticipants notifies only
     * this instance and does nothing while it is null.
     */
    var eventAdapter: EventAdapter? = null
    /**
     * Replaced with a new GalleryAdapter on each header bind that has a non-empty gallery list.
     */
    var galleryAdapter: GalleryAdapter? = null

    init {
        // Registers a layout for each of the four view types. BaseMultiItemQuickAdapter picks the
        // layout by each item's type, and convert branches on the same constants.
        addItemType(TYPE_TOP, R.layout.item_profile_top)
        addItemType(TYPE_PLAY_TOP, R.layout.item_steyer_buzz)
        addItemType(TYPE_PLAY_TITLE, R.layout.item_proifle_buzz_title)
        addItemType(TYPE_PLAY, R.layout.item_proifle_event_list)
    }

    override fun convert(helper: BaseViewHolder, data: ProfileViewBean) {
        // helper.itemViewType selects one of four binding paths, and each path reads only the
        // ProfileViewBean fields its row uses.
        when (helper.itemViewType) {
            TYPE_TOP -> {
                val profile = data.profile
                val gallery = data.gallery
                val interestList = data.interests
                val questions = data.questions
                val isQuestionExpand = data.isQuestionExpand
                val isMe = data.isMe
                val hasChange=SessionState.profileInfoComplete
                // showX is true only on the user's own profile while
                // SessionState.profileInfoComplete is false. Both header branches pass it for
                // ctl_missing_info.
                val showX = isMe && !hasChange
                // A profile whose _type is "forbidden" gets a reduced header. True is passed for
                // the private markers and the logo, false for every detail widget, and only the
                // name and avatar are filled. A null profile skips this branch.
                if(profile!=null&&profile._type=="forbidden"){
                    helper.a(R.id.iv_chat)
                    helper.a(R.id.tv_edit)
                   helper.f(R.id.tv_private,true)
                    helper.f(R.id.iv_private,true)
                    helper.f(R.id.iv_logo,true)
                    helper.f(R.id.tv_user_type,false)
                    helper.f(R.id.tv_info,false)
                    helper.f(R.id.tv_des,false)
                    helper.j(R.id.view_line,false)
                    helper.f(R.id.tv_interest,false)
                    helper.f(R.id.tv_interest_num,false)
                    helper.f(R.id.tag_flow_layout,false)
                    helper.f(R.id.tv_questions,false)
                    helper.f(R.id.tv_see_all,false)
                    helper.f(R.id.recyclerView,false)
                    helper.f(R.id.iv_chat, !isMe)
                    helper.f(R.id.tv_edit, isMe)
                    helper.f(R.id.ctl_missing_info, showX)
                    helper.h(R.id.tv_display_name,profile.getDisplayNameString(mContext))
                    val ivAvatar = helper.c(R.id.iv_avatar) as ImageView
                    GlideUtil.displayCircleImage(mContext, profile.avatar, ivAvatar)
                    // The avatar listener gets 0 here and 1 in the full header below.
                    ivAvatar.setOnClickListener(
                        ProfileAvatarClickListener(
                            profile,
                            this,
                            ivAvatar,
                            0
                        )
                    )
                }else {
                    // With a null profile the header passes true for iv_logo and binds nothing
                    // else.
                    if(profile!=null){
                        helper.f(R.id.tv_private,false)
                        helper.f(R.id.iv_private,false)
                        helper.f(R.id.tv_title, !isMe)
                        helper.f(R.id.iv_translate, !isMe)
                        helper.a(R.id.iv_chat)
                        helper.a(R.id.tv_edit)
                        helper.a(R.id.iv_translate)
                        helper.g(
                            R.id.iv_translate,
                            if (data.isTranslate) R.mipmap.icon_profile_translate_select else R.mipmap.icon_profile_translate
                        )
                        val recyclerView = helper.c(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView
                        val tag_flow_layout = helper.c(R.id.tag_flow_layout) as TagFlowLayout
                        val iv_avatar = helper.c(R.id.iv_avatar) as ImageView
                        val info = profile.getInfo(mContext);
                        // hasQuestions later sets both the colour and the enabled state of
                        // tv_see_all.
                        val hasQuestions = questions != null && questions.isEmpty().not()
                        // interests must be non-null whenever a profile exists; the !! throws
                        // otherwise.
                        val mAdapter = ProfileInterestTagAdapter(interestList!!, this)
                        val isExpand = isQuestionExpand

                        // A new QuestionAdapter is built on each bind because its expansion flag
                        // is fixed at construction. Flipping isQuestionExpand and rebinding is how
                        // the question list changes.
                        val qAdapter = QuestionAdapter(data, isExpand, R.layout.item_profile_question)
                        // The question list gets a fresh vertical LinearLayoutManager on every
                        // bind.
                        recyclerView.layoutManager = LinearLayoutManager(mContext)

                        qAdapter.bindToRecyclerView(recyclerView)
                        // Collapsed, at most two questions show: 5 questions become subList(0, 2),
                        // while 2 or fewer go in unchanged (null passes null). Expanded, every
                        // question is shown.
                        if (data.isQuestionExpand) {
                            qAdapter.setNewData(data.questions)
                        } else {
                            if ((data.questions?.size ?: 0) > 2) {
                                qAdapter.setNewData(data.questions?.subList(0, 2))
                            } else {
                                qAdapter.setNewData(data.questions)
                            }

                        }
                        tag_flow_layout.setAdapter(mAdapter)
                        tag_flow_layout.setOnTagClickListener(MultiListener(5, mAdapter, this))
                        helper.h(R.id.tv_display_name, profile.getDisplayNameString(mContext))
                        helper.h(R.id.tv_user_type, profile.residentTagTitle)
                        helper.h(R.id.tv_info,info)
                        val tv_des = helper.c(R.id.tv_des) as TextView
                        // An empty biography uses text_80, centred text and no click listener. A
                        // present one uses color_5e, start gravity and a click listener.
                        val isBiographyEmpty = TextUtils.isEmpty(profile.biography)
                        val colorRes =  if (isBiographyEmpty) R.color.text_80 else R.color.color_5e
                        tv_des.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                colorRes
                            )
                        )
                        // This branch never calls setText. The text, the More label and its colour
                        // go to TruncatedTextLayoutListener, which runs on the next global layout
                        // of tv_des.
                        if (isBiographyEmpty.not()) {

                            val text = profile.getBiography(data.isTranslate, mContext)
                            val more = mContext.getString(R.string.Profile_MoreLabel)
                            val moreColor = R.color.color_5e
                            val isExpand = data.isExpandDescription

                            // If getBiography returns empty for the current isTranslate value, no
                            // layout listener is added.
                            if (TextUtils.isEmpty(text).not()) {
                                val layoutListener =
                                    TruncatedTextLayoutListener(isExpand, tv_des, text, more, mContext, moreColor)
                                tv_des.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                            }
                            tv_des.setOnClickListener(
                                PasscodeClickListener(
                                    data,
                                    tv_des,
                                    this,
                                    profile,
                                    1
                                )
                            )
                            tv_des.gravity = Gravity.START
                        } else {
                            // Empty biography: the text from getBiography is set directly and
                            // centred.
                            tv_des.setText(profile.getBiography(data.isTranslate, mContext))
                            tv_des.gravity = Gravity.CENTER
                        }

                        helper.f(R.id.tv_info, !TextUtils.isEmpty(info))
                        // tv_interest_num gets true exactly when the interest list is empty.
                        helper.f(R.id.tv_interest_num, interestList.isEmpty())
                        helper.f(R.id.iv_chat, !isMe)
                        helper.f(R.id.tv_edit, isMe)
                        helper.f(R.id.ctl_missing_info, (showX))
                        val tv_see_all = helper.c(R.id.tv_see_all) as TextView
                        val textColor=    ContextCompat.getColor(
                            mContext,
                            if (hasQuestions) R.color.color_5e else R.color.color_d0
                        )
                        tv_see_all.setTextColor(textColor)
                        // With no questions, tv_see_all is disabled and drawn in color_d0, so its
                        // listener cannot fire. The listener captures isExpand from this bind, and
                        // toggleQuestions uses it to choose the next label.
                        tv_see_all.isEnabled=hasQuestions
                        tv_see_all.setOnClickListener(
                            ProfileItemClickListener(
                                data,
                                tv_see_all,
                                isExpand,
                                this
                            )
                        )
                        GlideUtil.displayCircleImage(mContext, profile.avatar, iv_avatar)
                        // Listener mode 1 here, versus 0 in the forbidden header.
                        iv_avatar.setOnClickListener(
                            ProfileAvatarClickListener(
                                profile,
                                this,
                                iv_avatar,
                                1
                            )
                        )
                        val galleries=gallery?.galleries
                        // The banner is configured only when galleries is non-null and non-empty,
                        // and then iv_logo gets false. Indicator sizes are given in dp and
                        // converted to pixels by BannerUtils.dp2px.
                        if (gallery != null&&galleries!=null&&galleries.isEmpty().not()) {
                            helper.f(R.id.iv_logo, false)
                            galleryAdapter = GalleryAdapter(mContext, gallery.galleries)
                            val banner = helper.c(R.id.banner_cover) as Banner<String, GalleryAdapter>
                            banner.setAdapter(galleryAdapter)
                            banner.setIndicator(
                                helper.c(R.id.banner_indicator) as Indicator,
                                false
                            )
                            banner.setIndicatorWidth(
                                BannerUtils.dp2px(12f),
                                BannerUtils.dp2px(30f)
                            )
                            banner.setIndicatorSpace(BannerUtils.dp2px(4f))
                            banner.setIndicatorHeight(BannerUtils.dp2px(4f))
                            banner.setIndicatorGravity(1)
                            banner.setIndicatorNormalColorRes(R.color.color_cf)
                            banner.setIndicatorSelectedColorRes(R.color.text_6d)
                            banner.setIndicatorRadius(BannerUtils.dp2px(2f))
                            // Auto-looping is switched on only after the adapter and indicator are
                            // set.
                            banner.isAutoLoop(true)
                        }
                    }else {
                        helper.f(R.id.iv_logo,  true)
                    }
                }





            }

            TYPE_PLAY_TOP -> {
                helper.a(R.id.ll_heart)
                helper.a(R.id.ll_comment)
                helper.a(R.id.ctl_buzz)
                helper.a(R.id.photo)
                helper.a(R.id.tv_name)
                // buzz must be non-null for this row type; the !! throws otherwise.
                val bean = data.buzz!!
                helper.h(R.id.tv_name, bean.creator.displayName)
                GlideUtil.displayCircleImage(
                    mContext,
                    bean.creator.avatarPath,
                    helper.c(R.id.photo) as ImageView
                )
                // createdAt is turned into a long by SteyDateUtil.formatTimeToLong and passed with
                // the context to RelativeTimeFormatter.p.
                helper.h(
                    R.id.tv_date,
                    RelativeTimeFormatter.p(mContext, SteyDateUtil.formatTimeToLong(bean.createdAt))

                )
                helper.h(R.id.tv_des, bean.content)
                val picView = helper.c(R.id.picView) as CustomBuzzPicView
                picView.setData(bean.imageUrls)
                // Like and comment counts are shown as plain decimal strings, and the heart icon
                // follows hasLiked.
                val like = bean.likesCount.toString()
                val comment = bean.commentsCount.toString()
                helper.h(R.id.tv_like_num, like)
                helper.h(R.id.tv_comment_num, comment)
                helper.g(
                    R.id.iv_heart,
                    if (bean.hasLiked) R.mipmap.icon_heart_select else R.mipmap.icon_heart
                )
            }

            TYPE_PLAY_TITLE -> {
                // The title row binds only buzzTitle.
                helper.h(R.id.tv_buzz, data.buzzTitle)
            }


            TYPE_PLAY -> {
                helper.a(R.id.tv_see_all)
                val eventList = data.eventList
                val recyclerView = helper.c(R.id.rcv_event) as RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                recyclerView.setHasFixedSize(true)
                // Exactly one event selects the single-card layout. None, null or several events
                // use item_popular_event.
                val resId =
                    if (eventList != null && eventList.size == 1) R.layout.item_popular_event_one else R.layout.item_popular_event
                // A fresh EventAdapter is built per bind and stored in eventAdapter only after its
                // data is set, so updateParticipants refreshes the strip bound last.
                val adapter = EventAdapter(resId, null)
                adapter.bindToRecyclerView(recyclerView)
                adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                    val bean = baseQuickAdapter.getItem(position) as EventBean?
                    if (view.id == R.id.ctl_event) {
                        // Tapping the card opens EventDetailActivity with the bean, its position
                        // and the source tag "popular_events".
                        mContext.startActivity(
                            Intent(mContext, EventDetailActivity::class.java)
                                .putExtra("itemsBean", bean).putExtra("position", position)
                                .putExtra("from", "popular_events")
                        )
                    } else if (view.id == R.id.tv_attend) {
                        val attendString = mContext.getString(R.string.Community_Event_AttendBtn)
                        // EventAdapter enables tv_attend only for the Attend and Attending labels,
                        // so the else branch handles Attending. Attend posts the event id behind a
                        // progress indicator, and the success callback receives this adapter and
                        // the position so the row can be updated.
                        if (attendString == bean!!.getButtonString(mContext)) {
                            val context = mContext
                            UiUtils.showProgress(context)
                            val apiClient = ApiClient(20)
                            val url = "https://gateway.example" + "/api/app" + "/community/explore/attend-event"
                            val mParams =
                                a_2.r("eventId", bean.eventId)
                            val successCallback =
                                EventApplySuccessCallback(this, bean, position, context, 0)
                            val failureCallback =
                                EventApplyFailureCallback(
                                    context,
                                    bean,
                                    0
                                )
                            apiClient.postRequest(
                                url,
                                successCallback,
                                failureCallback,
                                DefaultEntity::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(mParams), true, true
                            )
                        } else {
                            // The other label first asks for confirmation with the
                            // cancel-attendance tip. The dialog gets the adapter, bean and
                            // position so it can act on this row.
                            val context = mContext

                            val cancelDialog = EventConfirmDialog(this, bean, position, context, R.style.ProgressHUD, 0)


                            // Confirm and cancel use the platform OK and Cancel strings.
                            cancelDialog.setConfirm(mContext.getString(android.R.string.ok))
                            cancelDialog.setCancel(mContext.getString(android.R.string.cancel))
                            cancelDialog.setMessage(mContext.getString(R.string.Community_EventCancelAttendPop_Tip))
                            cancelDialog.show()

                        }
                    }


                }
                // Data is set after the click listener is attached, and only then is the adapter
                // published to eventAdapter.
                adapter.setNewData(eventList)
                eventAdapter = adapter
            }
        }
    }

    /**
     * Edits an event's participants in place for the current user and redraws that row. With hasGo
     * true, every entry whose userId matches the session user is removed, e.g. [A, me, B, me]
     * becomes [A, B], and a null list returns at once. With hasGo false, an Initiator built from
     * session data is prepended unless contains already finds it, which rests on Initiator's
     * equals. position must be the event's index in eventAdapter.
     */
    fun updateParticipants(bean: EventBean, position: Int, hasGo: Boolean) {
        if (hasGo) {
            val participants = bean.participants ?: return
            // Remove the current user, scanning from the end so removals keep indices valid
            var i = participants.size - 1
            // The guard skips the do-while for an empty list, where i starts at -1.
            if (i >= 0) {
                do {
                    if (participants[i].userId == SessionAccessor.getUserId()) {
                        participants.removeAt(i)
                    }
                    i--
                } while (i >= 0)
            }
            if (eventAdapter != null) {
                eventAdapter!!.notifyItemChanged(position)
            }

        } else {
            // The avatar fills two arguments and the remaining text fields are empty strings. A
            // missing user id, number or avatar becomes an empty string through orEmpty.
            val initiator = Initiator(
                SessionAccessor.getDisplayName(), SessionAccessor.getUserId().orEmpty(),
                SessionAccessor.getUserNumber().orEmpty(),
                SessionAccessor.getAvatar().orEmpty(), SessionAccessor.getAvatar().orEmpty(),
                "", "", "", "", false, false
            )
            // A null list is replaced with a new one before the insert, and the row is redrawn
            // only when the user was actually added.
            if (bean.participants == null) bean.participants = ArrayList<Initiator>()
            if (bean.participants!!.contains(initiator).not()) {
                bean.participants!!.add(0, initiator)
                if (eventAdapter != null) {
                    eventAdapter!!.notifyItemChanged(position)
                }
            }
        }


    }

    companion object {
        /**
         * View type constants shared by init and convert.
         */
        private val TYPE_TOP = 1
        private val TYPE_PLAY_TOP = 2
        private val TYPE_PLAY_TITLE = 3
        private val TYPE_PLAY = 4

        /**
         * Opens a full-screen image viewer on the avatar, anchored at decorView, with one image at
         * index 0 on a black background. An empty avatar does nothing. It differs from
         * previewAvatar only by the 1 passed to ImageViewerUpdater.
         */
        @JvmStatic
        fun previewAvatarWithAction(data: MeProfileResponse.Data, adapter: ProfileAdapter, decorView: ImageView) {
            if (TextUtils.isEmpty(data.avatar).not()) {
                SteyXpopup.Builder(adapter.activity)
                    .asImageViewer(
                        decorView,
                        0,
                        listOf(data.avatar),
                        ImageViewerUpdater(decorView, 1),
                        SmartGlideImageLoader()
                    ).setBgColor(ContextCompat.getColor(adapter.mContext, R.color.black))
                    .show()
            }
        }

        /**
         * Same viewer as previewAvatarWithAction, but passes 0 to ImageViewerUpdater.
         */
        @JvmStatic
        fun previewAvatar(data: MeProfileResponse.Data, adapter: ProfileAdapter, decorView: ImageView) {
            if (TextUtils.isEmpty(data.avatar).not()) {
                SteyXpopup.Builder(adapter.activity)
                    .asImageViewer(
                        decorView,
                        0,
                        listOf(data.avatar),
                        ImageViewerUpdater(decorView, 0),
                        SmartGlideImageLoader()
                    ).setBgColor(ContextCompat.getColor(adapter.mContext, R.color.black))
                    .show()
            }
        }

        /**
         * Flips isExpandDescription and sets tv_des to 4 lines when collapsing or unlimited lines
         * when expanding. It then queues a new TruncatedTextLayoutListener so the truncation
         * matches the new state. The label here is the fixed "More", not the Profile_MoreLabel
         * string used in convert. An empty biography returns after the line limit has already
         * changed, with no listener added.
         */
        @JvmStatic
        fun toggleBiographyExpand(
            data: ProfileViewBean,
            tv_des: TextView,
            adapter: ProfileAdapter,
            profile: MeProfileResponse.Data
        ) {
            if (data.isExpandDescription) {
                data.isExpandDescription = false
                tv_des.maxLines = 4
            } else {
                data.isExpandDescription = true
                tv_des.maxLines = Int.MAX_VALUE

            }

            // The listener gets tv_des's own context, while the biography text is read with
            // adapter.mContext.
            val context = tv_des.context
            val text = profile.getBiography(data.isTranslate, adapter.mContext)
            val more = "More"
            val moreColor = R.color.color_5e
            val isExpand = data.isExpandDescription
            if (TextUtils.isEmpty(text)) {
                return
            }

            val layoutListener =
                TruncatedTextLayoutListener(isExpand, tv_des, text, more, context, moreColor)
            tv_des.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        /**
         * On the user's own profile, this updates the label, flips isQuestionExpand and rebinds
         * the whole list, so convert builds a new QuestionAdapter with the new flag. On another
         * profile the flag is untouched, and all questions open in ProfileViewAnswerPop with the
         * current translation setting.
         */
        @JvmStatic
        fun toggleQuestions(
            data: ProfileViewBean,
            tv_see_all: TextView,
            isExpand: Boolean,
            adapter: ProfileAdapter
        ) {
            if (data.isMe) {
                // The label shows the state after this toggle, the opposite of the isExpand
                // captured when the row was bound.
                val context=if(isExpand) adapter.mContext.getString(R.string.Profile_SeeAllBtn) else adapter.mContext.getString(R.string.Profile_CollapseLabel)
                tv_see_all.text =context
                data.isQuestionExpand=(data.isQuestionExpand.not())
                adapter.notifyDataSetChanged()
            } else {
                val popupInfo = PopupInfo()
                val popView = ProfileViewAnswerPop(
                    adapter.mContext,
                    data.questions as MutableList<com.torrozo.app.entity.SearchUserBiographyQuestionResponse.Question>?,
                    0,
                    data.isTranslate
                )
                popView.popupInfo = popupInfo
                popView.show()
            }
        }

        /**
         * Shows progress, then posts the leave request for bean.eventId. EventCallback receives
         * the adapter and position so the row can be updated on success; a failure closes the
         * progress.
         */
        @JvmStatic
        fun leaveEvent(adapter: ProfileAdapter, bean: EventBean, position: Int) {
            // The progress shown here is closed by the failure lambda. EventCallback gets mode 1,
            // while the attend callbacks in convert get 0.
            UiUtils.showProgress(adapter.mContext)

            val apiClient = ApiClient(20)
            val url = "https://gateway.example" + "/api/app" + "/community/explore/leave-event"
            val mParams =
                a_2.r("eventId", bean.eventId)
            apiClient.postRequest(
                url,
                EventCallback(adapter, bean, position, 1),
                { UiUtils.cancel() },
                DefaultEntity::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(mParams), true, true
            )
        }

        /**
         * Exposes mContext to callers outside the adapter.
         */
        @JvmStatic
        fun contextOf(adapter: ProfileAdapter): Context {
            return adapter.mContext
        }


    }


}
