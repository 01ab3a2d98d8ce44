/*
 * Runs a support chat screen that shows a conversation's messages, sends and resends text and
 * image messages over WebSocketChatBus, and reacts to EventBus events. initData reads the intent
 * extras, wires the listeners, and wraps ChatAdapter in a QuickAdapterHelper whose leading
 * load-state adapter pages in older history through ChatViewModel. initView first asks the socket
 * for any sequence gap and then observes two LiveData streams of messages. Images are compressed
 * with Luban on an IO thread, inserted locally, then uploaded. Resent messages of some payload
 * types also schedule a delayed DispatchTask on the main-looper handler. EventBus registration in
 * initData is paired with unregistering in onDestroy.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.torrozo.app.SessionState as GlobalData
import com.torrozo.app.MainClass
import com.torrozo.app.R
import com.torrozo.app.base.BaseChatActivity
import com.torrozo.app.chat.ChatAdapter
import com.torrozo.app.chat.ChatUtil
import com.torrozo.app.chat.ChatViewBean
import com.torrozo.app.chat.ChatViewModel
import com.torrozo.app.chat.ChatViewModelFactory
import com.torrozo.app.chat.Message
import com.torrozo.app.chat.MessageSend
import com.torrozo.app.chat.MessageSendSearchConversation
import com.torrozo.app.chat.SearchConversationMessageEvent
import com.torrozo.app.chat.WebSocketChatBus
import com.torrozo.app.databinding.ActivitySteySupportBinding
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SoftKeyBoardUtil
import com.torrozo.app.utils.SteyDateUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlin.collections.emptyList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import app.adapter.ext.addChildClickListener
import app.api.ApiClient
import com.torrozo.app.utils.SwitchToActivityUtil
import app.event.ItemList
import app.event.MessageCenterEvent
import app.event.MessageHolder
import app.event.ResendMessageEvent
import com.chad.library.adapter4.QuickAdapterHelper
import logging.AppLogger
import app.dispatch.DispatchTask

class SteySupportActivity : BaseChatActivity<ActivitySteySupportBinding>() {

    /**
     * Set from the "isToUser" extra. It decides whether an image message gets the "direct_message"
     * or "freetext" payload type and whether ivMore is shown.
     */
    @JvmField var isToUser = false
    private var isOnline = false

    override fun createBinding(): ActivitySteySupportBinding {
        return ActivitySteySupportBinding.inflate(layoutInflater);
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The @Subscribe handlers below only receive events after this call; onDestroy undoes it.
        EventBus.getDefault().register(this);

        imagePicker = ImagePickerUtil(this, 1)
        isToUser = intent.getBooleanExtra("isToUser", false)
        isOnline = intent.getBooleanExtra("isOnline", false)
        binding.tvTitle.text = intent.getStringExtra("title")
        // chatAdapter is lateinit, so it has to be created here before the adapter helper, the
        // click listeners and scrollToBottom touch it.
        chatAdapter = ChatAdapter(emptyList(), intent.getStringExtra("displayName"), intent.getStringExtra("avatar"))
        binding.tvOnline.visibility = if (isOnline) View.VISIBLE else View.GONE
        binding.recyclerView.setOnTouchListener(SteySupportTouchListener(this))
        binding.ivAdd.setOnClickListener(SteySupportClickListener(this, 4))
        binding.llAlbum.setOnClickListener(SteySupportClickListener(this, 0))
        binding.llTakePhoto.setOnClickListener(SteySupportClickListener(this, 1))
        // Lets the input wrap over several lines, up to 5 visible, instead of staying single-line.
        binding.inputEdit.apply { isSingleLine = false; setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
            maxLines = 5 }

        SoftKeyBoardUtil.softKeyboardStateHelper(window.decorView,
            SteySupportKeyboardListener(this)
        )
        binding.inputEdit.setOnEditorActionListener(
            SteySupportEditorActionListener(this)
        )

        binding.ivBack.setOnClickListener(SteySupportClickListener(this, 2))
        binding.ivMore.visibility = if (isToUser) View.VISIBLE else View.GONE
        binding.ivMore.setOnClickListener(SteySupportClickListener(this, 3));

        // 构建ConcatAdapter
        val config = ConcatAdapter.Config.DEFAULT;

        // Pulling at the top loads the next 100 older messages; ChatMessagesObserver mode 0 prepends them.
        val loadListener = object : LeadingLoadStateAdapter.OnLeadingListener {
            override fun onLoad() {
                // When there is no current conversation nothing is requested and pageIndex is not
                // advanced.
                val conversationId = GlobalData.currentConversationId ?: return
                // The offset is pageIndex * 100, and pageIndex starts at 1 because offset 0 is
                // already loaded into latestPageMessages by the view-model factory. The first pull
                // therefore asks for offset 100, the second for offset 200.
                viewModel.getMessagesByPage(conversationId, 100, pageIndex * 100)
                pageIndex++
            }
        }
        // The RecyclerView gets concatHelper.adapter, which combines the leading load-state
        // adapter with chatAdapter, rather than chatAdapter alone.
        concatHelper = QuickAdapterHelper.Builder(
            chatAdapter
        ).setLeadingLoadStateAdapter(loadListener).setConfig(
            config
        ).build()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = concatHelper.adapter


        // 添加点击监听
        chatAdapter.addChildClickListener(R.id.iv_avatar, SupportItemClickListener(this, 0));
        chatAdapter.addChildClickListener(R.id.iv_msg_left, SupportItemClickListener(this, 1));
        chatAdapter.addChildClickListener(R.id.iv_msg_right, SupportItemClickListener(this, 2));

        chatAdapter.addOnItemChildLongClickListener(
            R.id.tv_msg_left,
            SteySupportItemClickListener(this, 0));
        chatAdapter.addOnItemChildLongClickListener(
            R.id.tv_msg_right,
            SteySupportItemClickListener(this, 1));
        chatAdapter.addOnItemChildLongClickListener(R.id.iv_msg_right, SteySupportItemClickListener(this, 2));

    }

    // 发送后延迟执行的任务
    fun resendDelayed(messageSend: MessageSend) {
        // Posts to the main-looper handler, so the task runs on the UI thread 3000 ms later.
        handler.postDelayed(DispatchTask(23, this, messageSend), delayMillis)
    }

    /**
     * Compares the stored maximum sequence number of the current conversation with the latest
     * known one and requests at most the last 50 missing messages. It throws if
     * currentConversationId is null. If the conversation is missing from conversationMap, nothing
     * is sent.
     */
    private fun searchMissingMessages() {
        AppLogger.logger.d("getData: " + GlobalData.currentConversationId)

        GlobalData.conversationMap[GlobalData.currentConversationId!!]?.let { response ->
            // 获取最大序列号（为空时按 0 处理）
            val localMax: Long = response.maximumSequenceNumber ?: 0L
            val minSeq: Long = GlobalData.latestSequenceNumbers[GlobalData.currentConversationId!!] ?: 0L

            // 最多补拉最近 50 条消息
            val maxSeq = if (localMax - minSeq > 50L) localMax - 50 else minSeq
            AppLogger.logger.d("getData: " + localMax + " " + maxSeq)
            // There is no gap, for example when both values are 0, so no search request is sent.
            if (maxSeq == localMax) {
                return
            } else {
                val searchConversationMessage = MessageSendSearchConversation(
                    "search_conversation_message",
                    response.initiatorAccountId,
                    response.responderAccountId,
                    GlobalData.currentConversationId,
                    maxSeq,
                    localMax,
                    "im",
                    Instant.now().toString()
                )
                webSocketBus.sendMessage(searchConversationMessage)
            }
        }

    }

    companion object {
        const val REQUEST_COUNT_PLACEHOLDER = 0

        @JvmStatic
        fun compressWithRx(
            activity: SteySupportActivity,
            compressedPaths: MutableList<String>
        ) {
            // Luban's get() compresses synchronously, which is why this map runs on the IO
            // scheduler and not on the main thread.
            val compressFunction = Function<List<String>, List<File>> { list ->
                // 压缩图片
                val compressor = Luban.with(activity)
                compressor.load(list)
                compressor.get()
            }
            activity.compressSubscription = Flowable.just(compressedPaths)
                .subscribeOn(Schedulers.io())
                .map(compressFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<File>> { result ->
                    if (!result.isNullOrEmpty()) {
                        val messageSend = ChatUtil.generateMessageSend("send_message",
                            if (activity.isToUser) "direct_message" else "freetext",
                            result[0].absolutePath,
                            activity.sessionId,
                            null,
                            "image",
                            activity.intent.getStringExtra("responderAccountId"),
                            activity.intent.getStringExtra("projectId"))
                        // The message is inserted into the view model before the upload starts, so
                        // it is stored locally whether or not the upload succeeds.
                        val index = ChatUtil.covertToMessage(messageSend)
                        activity.getChatViewModel().insert(index)
                        ApiClient(20).uploadChatImage(
                            result,
                            SteySupportUploadCallback(activity, messageSend),
                            SteySupportUploadCallback(
                                messageSend,
                                activity, 2
                            )
                        )
                    }
                }, Consumer<Throwable> { e ->
                    AppLogger.logger.d("compressWithRx: " + e.message)
                })
        }

        @JvmStatic
        fun convertToMessageList(data: ArrayList<Message>): ArrayList<ChatViewBean> {
            val list = ArrayList<ChatViewBean>()
            for (i in data){
                val contentIsImage = i.messagePayloadContentType == "image"
                val contentIsText = i.messagePayloadContentType == "text"
                val messageIsOffline = i.messagePayloadType == "conversation_notification"
                val isAI = i.messagePayloadType == "prompt_text"
                val isDirectOrFreetextTwo = i.messagePayloadType == "direct_message"
                val isDirectOrFreetextOne = i.messagePayloadType == "freetext"
                    if(messageIsOffline){
                        val formatFileTime = SteyDateUtil.formatInstant(i.at, DateFormatEnum.StrikeDatePoint)
                        list.add(ChatViewBean(4, i, formatFileTime))
                    } else
                if(contentIsText || contentIsImage || isAI || isDirectOrFreetextOne || isDirectOrFreetextTwo){
                    if(!TextUtils.isEmpty(i.content)){
                        val formatFileTime = SteyDateUtil.formatInstant(i.at, DateFormatEnum.StrikeDatePoint)
                        val  type = if(i.isFromMe()) 2 else 1
                        list.add(ChatViewBean(type, i, formatFileTime))
                    }
                }
            }
            // If no notification has a non-empty messageId, nothing is removed.
            val lastMessageId = list.lastOrNull { it.message?.messagePayloadType == "conversation_notification" }?.message?.messageId
            if(!TextUtils.isEmpty(lastMessageId)){
                // 只保留最后一条会话通知
                list.removeIf { it.message?.messagePayloadType == "conversation_notification" && it.message?.messageId != lastMessageId }
            }

            val finalList = ArrayList<ChatViewBean>()
            // 分组并添加标题项
            val groupedItems = list.groupBy { it.at }
            for ((dateStr, items) in groupedItems) {
                finalList.add(ChatViewBean(3, null, dateStr))
                finalList.addAll(items)
            }
            return finalList
        }
    }

    /**
     * Instance entry point used by the camera and gallery callbacks.
     */
    fun compressWithRx(compressedPaths: MutableList<String>){
        compressWithRx(this, compressedPaths)
    }

    /**
     * Bound to the main looper, so the delayed resend tasks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    lateinit var chatAdapter: ChatAdapter
    private var compressSubscription: Disposable? = null

    lateinit var concatHelper: QuickAdapterHelper
    var imagePicker: ImagePickerUtil? = null

    /**
     * Next history page to request; page 0 comes from the view-model factory.
     */
    var pageIndex = 1;
    /**
     * Generated again for each activity instance and passed as the session id of every image
     * message sent from this screen.
     */
    @JvmField val sessionId = UUID.randomUUID().toString();

    private val delayMillis: Long = 3000L

    @JvmField val webSocketBus = WebSocketChatBus.getInstance();


    /**
     * The factory lambda runs on the first access to viewModel. It first fills
     * repository.latestPageMessages with the newest 100 messages of whatever conversation is
     * current at that moment.
     */
    private val viewModel: ChatViewModel by viewModels {
        val repository = (application as MainClass).repositoryLazy.value
        repository.latestPageMessages = repository.chatDao.getLatestPageMessages(GlobalData.currentConversationId, 100, 0)
        ChatViewModelFactory(repository)
    }
    fun getChatViewModel(): ChatViewModel {
        return viewModel
    }



   override fun onDestroy() {
       // Stops a pending compression so its main-thread consumer does not run against a destroyed
       // activity.
       compressSubscription?.dispose()
       EventBus.getDefault().unregister(this);
        super.onDestroy()
    }



    override fun onResume() {
        AppLogger.logger.d("onResume: " + webSocketBus.isConnected())
        // Reconnect on every resume unless GlobalData.isKickedByOtherDevice is set.
        if(!webSocketBus.isConnected() && !GlobalData.isKickedByOtherDevice){
            webSocketBus.start();
        }
        super.onResume()
    }

    /**
     * searchMissingMessages runs before the observers are attached. The first observe call creates
     * the view model, and with it the latest-page query.
     */
    override fun initView() {
        searchMissingMessages()
        viewModel.messagesByPage.observe(this, ChatMessagesObserver(this, 0))
        viewModel.latestPageMessages.observe(this, ChatMessagesObserver(this, 1))
    }

    fun scrollToBottom() {
        // An empty adapter gives -1, which is clamped to position 0.
        binding.recyclerView.scrollToPosition(
            chatAdapter.itemCount.minus(1).takeIf { it >= 0 } ?: 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageCenterEvent: MessageCenterEvent) {
        // Any other action is ignored.
        if (messageCenterEvent.action == "delete") {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(searchConversationMessageEvent: SearchConversationMessageEvent) {
        // Re-runs the sequence-gap check, for example after the socket reports new data for the
        // conversation.
        searchMissingMessages()
    }

    /*重新发送消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(resendMessageEvent: ResendMessageEvent) {

        // An event without a message is ignored.
        val message = resendMessageEvent.message ?: return
        // A text message is sent straight away. Only the prompt_text, freetext and direct_message
        // payload types also get the delayed DispatchTask.
        if (message.messagePayloadContentType == "text") {
            val messageSend = ChatUtil.generateMessageResend("send_message", message.messageId, message.messagePayloadType, message.content, message.helpdeskTicketId, message.helpdeskTicketStatus, "text", intent.getStringExtra("responderAccountId"), message.projectId)
            webSocketBus.sendMessage(messageSend)
            if (message.messagePayloadType == "prompt_text" ||
                message.messagePayloadType == "freetext" ||
                message.messagePayloadType == "direct_message") {
                resendDelayed(messageSend)
            }

        } else if (message.messagePayloadContentType == "image") {
            val messageSend = ChatUtil.generateMessageResend("send_message", message.messageId, message.messagePayloadType, message.content, message.helpdeskTicketId, message.helpdeskTicketStatus, "image", intent.getStringExtra("responderAccountId"), message.projectId)
            // Content that does not start with "http" is treated as a local file path and uploaded
            // before sending. A URL, or empty content, is resent as it is without uploading.
            if (!TextUtils.isEmpty(message.content) && !message.content!!.startsWith("http")) {
                val files = listOf(File(message.content))
                if (files.isEmpty()) return
                ApiClient(20).uploadChatImage(
                    files,
                    SteySupportUploadCallback(messageSend, this, 0),
                    SteySupportUploadCallback(messageSend, this, 3)
                )
            } else {
                webSocketBus.sendMessage(messageSend)
                if (message.messagePayloadType == "prompt_text" ||
                    message.messagePayloadType == "freetext" ||
                    message.messagePayloadType == "direct_message") {
                    resendDelayed(messageSend)
                }
            }
        }
    }




    /*接收 ItemList 发布的消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(item: ItemList) {
        val title = item.title
        val permission = item.prefix
        // The phone-call entry requests the permission named by item.prefix and dials
        // chatAdapter.currentPhone only on success; denial does nothing. Every other title is
        // handled by PermissionResultHandler.
        when (title) {
            "stey_support_call_phone" -> {
                PermissionUtils.requestPermission(
                    this,
                    permission,
                    object : PermissionUtils.PermissionListener {
                        override fun success() {
                            SwitchToActivityUtil.navToCallPhone(this@SteySupportActivity, chatAdapter.currentPhone)
                        }

                        override fun fail() {
                        }
                    }
                )
            }

            else -> PermissionUtils.requestPermission(this, permission, PermissionResultHandler(item, this, 4))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: MessageHolder) {
        // Any MessageHolder event closes this screen.
        finish()
    }



    /**
     * Forwards the result to PermissionUtils after super, so the listener that was passed to
     * requestPermission gets its success or fail call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
