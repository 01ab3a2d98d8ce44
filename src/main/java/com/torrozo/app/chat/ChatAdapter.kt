/*
 * Shows a chat conversation in a RecyclerView through a multi-type adapter, where each
 * ChatViewBean's type picks one of four row layouts: incoming messages on the left, own messages
 * on the right, date separators and system notices. Left and right rows fill in the avatar, the
 * time and a body chosen by the message's content type. Image bodies are loaded as bitmaps with
 * Glide and sized to a fixed height, with a width taken from the aspect ratio and capped. Text on
 * the left side goes through setNote and setClick, which turn the first phone number found into a
 * tappable link. A tap stores the number in currentPhone and then either asks for the CALL_PHONE
 * permission or places the call.
 */
package com.torrozo.app.chat

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.lxj.xpopup.XPopup
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.activity.SteySupportActivity
import com.torrozo.app.databinding.ItemScMsgDateBinding
import com.torrozo.app.databinding.ItemScMsgLeftBinding
import com.torrozo.app.databinding.ItemScMsgRightBinding
import com.torrozo.app.databinding.ItemScMsgSystemBinding
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.FontCustom
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.MatcherUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import timber.log.Timber

/**
 * When displayName or avatar is non-empty, it replaces the name or avatar carried by each incoming
 * message, so every left row shows the same identity. Otherwise each row uses its message's own
 * values.
 */
class ChatAdapter(data: List<ChatViewBean>, displayName: String?, avatar: String?) :
    BaseMultiItemAdapter<ChatViewBean>(data) {

    private var hasShow = false
    /**
     * Holds the number from the most recently tapped phone link. It is written before the
     * permission check, so it is set even when no call is placed.
     */
    var currentPhone: String = ""

    /**
     * These codes are compared directly with ChatViewBean.type in onItemViewType, so a bean's type
     * must use the same values to get the matching layout.
     */
    companion object {

        private const val ITEM_TYPE_LEFT = 0x01;

        private const val ITEM_TYPE_RIGHT = 0x02;

        private const val ITEM_TYPE_DATE = 0x03;

        private const val ITEM_TYPE_SYSTEM = 0x04;
    }

    /**
     * One listener is registered per view type in a single chain, and onItemViewType is attached
     * last to route each position to one of them.
     */
    init {

        addItemType(
            ITEM_TYPE_LEFT,
            object :BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatViewBean, ItemScMsgLeftVH>
            {
                override fun onBind(holder: ItemScMsgLeftVH, position: Int, item: ChatViewBean?) {
                    if (item != null) {
                        // If the message is null, or it is not from the other side, nothing is
                        // bound and a recycled view keeps its earlier contents.
                        item.message?.let { message ->
                            if (message.isFromOther()){
                                // Avatar precedence: the constructor avatar first, then the
                                // message's own avatar used as is, then a default icon for
                                // "im_account" operators, and otherwise the relative path.
                                val hadUpload = !TextUtils.isEmpty(avatar)
                                if (hadUpload){
                                    GlideUtil.displayCircleImage(context, avatar, holder.viewBinding.ivAvatar)
                                }
                                else {
                                    val itemAvatar = item.message.avatar;
                                    // Because && binds tighter than ||, the avatar is used as is
                                    // when it starts with "http" or when it is empty. A value such
                                    // as "u/1.png" falls through to the else branch.
                                    if (itemAvatar!=null && itemAvatar.startsWith("http")
                                        ||TextUtils.isEmpty(item.message.avatar)){
                                        GlideUtil.displayCircleImage(context, item.message.avatar, holder.viewBinding.ivAvatar)
                                    }
                                    else {
                                        if (item.message.operatorType=="im_account"){
                                            holder.viewBinding.ivAvatar.setImageResource(R.mipmap.icon_stey_def_avatar)
                                        }else {
                                            // Relative avatar paths are resolved against the upload storage
                                            GlideUtil.displayCircleImage(context, "https://files.example/uploaded/"+item.message.avatar, holder.viewBinding.ivAvatar)
                                        }

                                    }
                                }

                                // time stays null when the message has no timestamp, so the time
                                // view is cleared rather than keeping text from a recycled row.
                                var time:String?=null

                                item.message.at?.let {
                                    time= SteyDateUtil.formatInstant(it,DateFormatEnum.ColonTimeNoSEC)
                                }
                                holder.viewBinding.tvName.text = if (!TextUtils.isEmpty(displayName)) displayName else item.message.displayName;
                                holder.viewBinding.tvMsgTime.text = time



                                // The same content string is the image source and the view tag, so
                                // the Glide callback can tell whether the view still belongs to
                                // this message.
                                val content:String? = item.message.content
                                // Every branch sets the visibility of all body views, because one
                                // holder can be reused for a text, image or other message.
                                when(item.message.messagePayloadContentType){
                                    "text" -> {
                                        // The translation line appears only when translatedContent
                                        // is non-empty. Its text is set in either case.
                                        var showTranslate :Boolean = !TextUtils.isEmpty(item.message.translatedContent)
                                        holder.viewBinding.ivArrow.visibility = View.VISIBLE
                                        holder.viewBinding.ivMsgLeft.visibility = View.GONE
                                        holder.viewBinding.tvMsgLeft.run {
                                            visibility = View.VISIBLE
                                            // A null content is turned into "" because setNote
                                            // takes a non-null String. setNote returns early for
                                            // an empty note, so the text is cleared first.
                                            text = ""
                                            setNote(item.message.content ?: "",this)
                                        }
                                        holder.viewBinding.tvTranslate.run {
                                            visibility = if (showTranslate) View.VISIBLE else View.GONE
                                            text = item.message.translatedContent
                                        }

                                    }
                                    "image" ->{
                                       holder.viewBinding.ivMsgLeft.run {
                                           visibility = View.VISIBLE
                                           tag = content
                                           // The default picture is set before the load starts, so
                                           // a recycled view does not show the previous bitmap
                                           // while the new one arrives.
                                           setImageResource(R.drawable.icon_pic_default2)
                                            Glide.with(context)
                                                .asBitmap().load(content)
                                                .placeholder(R.drawable.icon_pic_default2)
                                                .error(R.drawable.icon_pic_default2)
                                                .into(object : SimpleTarget<Bitmap>() {
                                                    override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: Transition<in Bitmap>?
                                                    ) {
                                                        // Skip results for a view that was rebound to another image
                                                        if (holder.viewBinding.ivMsgLeft.tag == content) {
                                                            val bitmapWidth = resource.width
                                                            val bitmapHeight = resource.height
                                                            Timber.d("onResourceReady: $bitmapWidth $bitmapHeight")
                                                            val imageHeight = ScreenUtil.dip2px(context,120f)
                                                            val imageWidth=ScreenUtil.dip2px(context,200f)
                                                            // This is the width that keeps the bitmap's aspect
                                                            // ratio at the fixed height, using integer math with
                                                            // the multiply done first. For example, if dip2px
                                                            // gives a height of 360 and a cap of 600, an 800x600
                                                            // bitmap gives 360*800/600 = 480, and a 2000x500
                                                            // bitmap gives 1440, which is capped to 600.
                                                            val scale =
                                                                imageHeight *bitmapWidth/ bitmapHeight

                                                            // Only the width is capped, so very wide images are
                                                            // narrowed while the height stays at the 120dp
                                                            // value.
                                                            holder.viewBinding.ivMsgLeft.layoutParams.width=if (scale>imageWidth)imageWidth else scale
                                                            holder.viewBinding.ivMsgLeft.layoutParams.height=imageHeight

                                                            holder.viewBinding.ivMsgLeft.setImageBitmap(resource)
                                                        }
                                                    }
                                                })
                                        }
                                        // Image rows show neither text, translation nor bubble
                                        // arrow.
                                        holder.viewBinding.tvMsgLeft.visibility = View.GONE
                                        holder.viewBinding.tvTranslate.visibility = View.GONE
                                        holder.viewBinding.ivArrow.visibility = View.GONE
                                    }
                                    else -> {
                                        // Content types other than text and image show only the
                                        // avatar, the name and the time, with every body view
                                        // hidden.
                                        holder.viewBinding.ivMsgLeft.visibility = View.GONE
                                        holder.viewBinding.tvMsgLeft.visibility = View.GONE
                                        holder.viewBinding.tvTranslate.visibility = View.GONE
                                        holder.viewBinding.ivArrow.visibility = View.GONE
                                    }
                                }


                            }

                        }
                    }
                }

                // Inflating with the parent but without attaching gives the root the parent's
                // layout params and leaves adding it to the RecyclerView.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemScMsgLeftVH {

                    return ItemScMsgLeftVH(ItemScMsgLeftBinding.inflate(LayoutInflater.from(context),parent,false))

                }

                // Returning false here and in the other listeners keeps every row to a single span
                // under a grid or staggered layout manager.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            })
            .addItemType(
                ITEM_TYPE_RIGHT,
                object :BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatViewBean, ItemScMsgRightVH>
            {
                // Own messages take their avatar from SessionState.avatar rather than from the
                // message or the constructor. Rows whose message is not isFromMe are left unbound.
                override fun onBind(holder: ItemScMsgRightVH, position: Int, item: ChatViewBean?) {
                    if (item != null) {
                        item.message?.let { message ->
                            if (message.isFromMe()){
                                GlideUtil.displayCircleImage(context, SessionState.avatar, holder.viewBinding.ivAvatar)
                                var time:String?=null
                                item.message.at?.let {
                                    time= SteyDateUtil.formatInstant(it,DateFormatEnum.ColonTimeNoSEC)
                                }
                                holder.viewBinding.tvMsgTime.text =time

                                // The failure icon appears only when messageStatus equals
                                // "send_failed" exactly, and it is hidden for every other status.
                                val showFaile:Boolean = item.message.messageStatus=="send_failed"
                                holder.viewBinding.ivFail.visibility=if (showFaile) View.VISIBLE else View.GONE

                                val tag:String? = item.message.content
                                Timber.d("onBind: ${item.message.content} ${item.message.content} ${item.message.messagePayloadType}")
                                when(item.message.messagePayloadContentType){
                                    "text" -> {

                                        holder.viewBinding.ivArrow.visibility = View.VISIBLE
                                        holder.viewBinding.ivMsgRight.visibility = View.GONE
                                        holder.viewBinding.tvMsgRight.run {
                                            visibility = View.VISIBLE
                                            // Right-side text is set as is, without the phone-link
                                            // handling that left-side text gets through setNote.
                                            setText(item.message.content)
                                        }

                                    }
                                    "image" ->{
                                        holder.viewBinding.ivMsgRight.run {
                                            visibility = View.VISIBLE
                                            // The tag is set before the load starts, so the check
                                            // in onResourceReady compares against this row's
                                            // content.
                                            setTag(tag)
                                            setImageResource(R.drawable.icon_pic_default2)
                                            Glide.with(context)
                                                .asBitmap().load(tag)
                                                .placeholder(R.drawable.icon_pic_default2)
                                                .error(R.drawable.icon_pic_default2)
                                                .into(object : SimpleTarget<Bitmap>() {
                                                    override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: Transition<in Bitmap>?
                                                    ) {
                                                        // Skip results for a view that was rebound to another image
                                                        if (holder.viewBinding.ivMsgRight.getTag() == tag) {
                                                            val bitmapWidth = resource.width
                                                            val bitmapHeight = resource.height
                                                            val imageHeight = ScreenUtil.dip2px(context,120f)
                                                            val imageWidth=ScreenUtil.dip2px(context,200f)
                                                            // The width uses the same aspect-ratio and 200dp-cap
                                                            // rule as the left image branch.
                                                            val scale =
                                                                imageHeight *bitmapWidth/ bitmapHeight

                                                            holder.viewBinding.ivMsgRight.layoutParams.width=if (scale>imageWidth)imageWidth else scale
                                                            holder.viewBinding.ivMsgRight.layoutParams.height=imageHeight

                                                            holder.viewBinding.ivMsgRight.setImageBitmap(resource)
                                                        }
                                                    }
                                                })
                                        }
                                        // Image rows hide the text bubble and its arrow. There is
                                        // no translation view on this side.
                                        holder.viewBinding.tvMsgRight.visibility = View.GONE
                                        holder.viewBinding.ivArrow.visibility = View.GONE
                                    }
                                    else -> {
                                        // Other content types show only the avatar, the time and
                                        // the failure icon, if it applies.
                                        holder.viewBinding.ivMsgRight.visibility = View.GONE
                                        holder.viewBinding.tvMsgRight.visibility = View.GONE
                                        holder.viewBinding.ivArrow.visibility = View.GONE
                                    }
                                }


                            }
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemScMsgRightVH {

                    return ItemScMsgRightVH(ItemScMsgRightBinding.inflate(LayoutInflater.from(context),parent,false))

                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            })
            .addItemType(
            ITEM_TYPE_DATE,
            object :BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatViewBean, ItemScMsgDateVH>
            {
                // The date row shows the bean's at string as given, with no formatting here. A
                // null item clears the text.
                override fun onBind(holder: ItemScMsgDateVH, position: Int, item: ChatViewBean?) {
                    holder.viewBinding.tvDate.text = item?.at
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemScMsgDateVH {

                    return ItemScMsgDateVH(ItemScMsgDateBinding.inflate(LayoutInflater.from(context),parent,false))

                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            })
            .addItemType(
                ITEM_TYPE_SYSTEM,
                object :BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatViewBean, ItemScMsgSystemVH>
            {
                // A system row shows only the message content, with no avatar, name or time.
                override fun onBind(holder: ItemScMsgSystemVH, position: Int, item: ChatViewBean?) {
                    holder.viewBinding.tvContent.text = item?.message?.content
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemScMsgSystemVH {

                    return ItemScMsgSystemVH(ItemScMsgSystemBinding.inflate(LayoutInflater.from(context),parent,false))

                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            }).onItemViewType { position, list ->
                // Unknown types are shown as own (right) messages
                when (list[position].type) {
                    // The four known codes map to themselves, so each bean's type is used directly
                    // as the view type.
                    ITEM_TYPE_LEFT -> ITEM_TYPE_LEFT
                    ITEM_TYPE_RIGHT -> ITEM_TYPE_RIGHT
                    ITEM_TYPE_DATE -> ITEM_TYPE_DATE
                    ITEM_TYPE_SYSTEM -> ITEM_TYPE_SYSTEM
                    else -> ITEM_TYPE_RIGHT
                }
            }

    }

    /**
     * Each holder wraps its generated binding and passes the binding's root as the item view,
     * giving onBind typed access to the row's views.
     */
    class ItemScMsgLeftVH(val viewBinding: ItemScMsgLeftBinding) :RecyclerView.ViewHolder(viewBinding.root)

    class ItemScMsgRightVH(val viewBinding: ItemScMsgRightBinding) :RecyclerView.ViewHolder(viewBinding.root)

    class ItemScMsgDateVH(val viewBinding: ItemScMsgDateBinding) :RecyclerView.ViewHolder(viewBinding.root)

    class ItemScMsgSystemVH(val viewBinding: ItemScMsgSystemBinding) :RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Only the first phone number returned by MatcherUtil is linked. An empty note returns before
     * touching the view, so the caller has to clear any old text itself.
     */
    fun setNote(note: String, textView: TextView) {
        if (TextUtils.isEmpty(note)) {
            return
        }
        val ssb = SpannableString(note)
        val phoneNum = MatcherUtil.getPhoneNumber(note)
        if (!TextUtils.isEmpty(phoneNum)) {
            setClick(ssb,phoneNum, note)
        }

        textView.run {
            text=ssb
            // ClickableSpan receives taps only when the TextView has a LinkMovementMethod, so it
            // is set even when no number was found.
            setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Puts two spans over the first occurrence of phoneNum in note: one that handles taps and one
     * that colours the text.
     */
    private fun setClick(
        spannableString: SpannableString,
        phoneNum: String,
        note: String
    ) {
        // The span reads the adapter's context when it is tapped or drawn, not when it is created.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                currentPhone = phoneNum
                // 1 and 3 ask for the permission, 2 leads to the settings, anything else places the call
                when (PermissionUtils.getAuthorizeStaus(
                    context as SteySupportActivity,
                    android.Manifest.permission.CALL_PHONE
                )) {
                    // Status 1 or 3 opens a popup that asks for CALL_PHONE, keyed by the given
                    // string.
                    1, 3 -> XPopup.Builder(
                        context
                    )
                        .asCustom(
                            PermissionPop(
                                context, android.Manifest.permission.CALL_PHONE, "stey_support_call_phone"
                            )
                        )
                        .show()
                    // Status 2 opens a popup that sends the user to the system settings for the
                    // permission.
                    2 -> XPopup.Builder(
                        context
                    )
                        .asCustom(
                            PermissionToSettingPop(
                                context,android.Manifest.permission.CALL_PHONE
                            )
                        )
                        .show()
                    else ->SwitchToActivityUtil.navToCallPhone(context as SteySupportActivity,phoneNum)
                }
            }

            // super applies the default link styling first. The colour, font and underline are
            // then overridden, so the number looks coloured but not underlined.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_6d)
                ds.typeface = FontCustom.setFontRegular(context)
                ds.isUnderlineText = false
            }
        }
        // A case-sensitive search from index 0 finds the first occurrence. For the note "Call
        // 12345 now" and the number "12345", start is 5, so the span covers indices 5 to 10.
        var start = note.indexOf(phoneNum, 0, false)
        var end = note.indexOf(phoneNum, 0, false)
        spannableString.setSpan(clickableSpan, start, end + phoneNum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The foreground colour matches the one in updateDrawState and covers the same range, so
        // the number keeps its colour when the clickable span is not drawing.
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6d))
        start = note.indexOf(phoneNum, 0, false)
        end = note.indexOf(phoneNum, 0, false)
        spannableString.setSpan(span, start, end + phoneNum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


}
