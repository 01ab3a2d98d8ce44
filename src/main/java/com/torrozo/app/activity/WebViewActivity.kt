/*
 * Shows either a web page or a downloaded PDF, chosen by the "type" intent extra, and connects the
 * page to native code. initViews reads the intent, adds tracking query parameters to the URL and
 * sets up the title bar and WebView settings. It then either downloads the PDF into app storage or
 * registers two JavaScript interfaces and loads the page. The companion writes the session's login
 * details into the page's localStorage through evaluateJavascript, and pageLoaded limits this to
 * one run. The activity is registered with EventBus from initViews until onDestroy, and
 * SwitchRoomPopup lists the tenant's reservations grouped by city.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityWebViewBinding
import com.torrozo.app.entity.RoomViewBean
import com.torrozo.app.utils.FontCustom
import com.torrozo.app.utils.ImageTools
import com.torrozo.app.utils.Md5Util
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.utils.UiUtils
import account.isGuest
import account.isLoggedIn
import app.dispatch.DispatchTask
import app.event.ItemList
import http.CacheRequest
import http.HttpRequest
import logging.AppLogger
import signal.SignalEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewActivity : BaseVBActivity<ActivityWebViewBinding>() {

  var webSettings: WebSettings? = null

  /**
   * Set from the "url" extra in initViews and then rewritten with tracking parameters; it is both
   * the page that is loaded and the PDF download source.
   */
  var url: String? = null
  /**
   * Selects the mode: five values mean PDF, "Esign" changes finish and login injection, and
   * "Stey_Index" stops back from walking the page history.
   */
  @JvmField var type: String? = null
  @JvmField var extraText: String? = null
  /**
   * Zero doubles as the "no date" value (DEFAULT_TYPE), so a real timestamp of 0 also hides the
   * date header.
   */
  var documentDate: Long = 0
  @JvmField var name: String? = null

  @JvmField var pdfFile: File? = null
  @JvmField var pendingCount = 0

  /**
   * injectLoginInfo sets this the first time it gets past its guard; once it is true, later calls
   * return at once.
   */
  var pageLoaded = false

  var popupView: BasePopupView? = null

  /**
   * Its last path segment names the file in saveBitmap, so it must be set before that call.
   */
  @JvmField var imagePath: String? = null
  /**
   * Phone number handed to the dialer once the call-phone permission is granted.
   */
  var extraPath: String? = null

  var token: String? = null

  override fun finish() {
    // For the e-sign page the event is posted before super.finish() runs.
    if ("Esign" == type) {
      EventBus.getDefault().post(SignalEvent(12))
    }
    super.finish()
  }

  override fun initData() {}

  override fun createBinding(): ActivityWebViewBinding {
    return ActivityWebViewBinding.inflate(layoutInflater)
  }

  override fun initViews(savedInstanceState: Bundle?) {
    // Paired with the unregister in onDestroy; onMessageEvent receives events only while
    // registered.
    EventBus.getDefault().register(this)
    url = intent.getStringExtra("url")
    val showTitle = intent.getBooleanExtra("showTitle", true)
    if (!showTitle) {
      // Without the title bar the page draws under the status bar, and from Android P it also
      // extends into the display cutout.
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = window.attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = lp
      }
      window.statusBarColor = Color.TRANSPARENT
    }
    binding.templateTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
    // Keeps any existing query: "/page?id=3" becomes
    // "/page?id=3&utm_source=Android&utm_medium=stey_app", while "/page" gets "?utm_source=..."
    // instead. An empty or null url is left unchanged.
    if (!TextUtils.isEmpty(url) && url!!.contains("?")) {
      url = url + "&utm_source=Android&utm_medium=stey_app"
    } else if (!TextUtils.isEmpty(url) && !url!!.contains("?")) {
      url = url + "?utm_source=Android&utm_medium=stey_app"
    }
    AppLogger.d("initView: $url")
    type = intent.getStringExtra("type")
    name = intent.getStringExtra("name")
    // The date header appears only when the caller supplied a timestamp other than DEFAULT_TYPE.
    documentDate = intent.getLongExtra("documentDate", DEFAULT_TYPE.toLong())
    if (documentDate != DEFAULT_TYPE.toLong()) {
      binding.rlDocumentTop.visibility = View.VISIBLE
      binding.tvDate.text = SteyDateUtil.formatTimeYearMonDayByPoint(documentDate)
    }

    if ("Stey_Index_From_Me" == type) {
      val list = SessionState.tenantReservations
      // With no reservations the title keeps its default state, and the switch arrow is shown only
      // when there is more than one reservation.
      if (list.size != 0) {
        val moreVisible = list.size > 1
        binding.templateTitle.setTitleTextImgVisible(if (moreVisible) View.VISIBLE else View.GONE)
        binding.templateTitle.setTitleTextAction(WebViewTitleClickListener(this, moreVisible))
      }
    }
    binding.templateTitle.setBackListener(WebViewClickListener(this, 0))
    // These five types use the PDF viewer instead of the WebView and also show the title's more
    // button.
    val isPDF = type == ("InvoicePDFFile") ||
        type == ("Document") ||
        type == ("ContractPDFFile") ||
        type == ("OrderContract") ||
        type == ("SpacePDFFile")
    binding.templateTitle.setMoreVisible(if (isPDF) View.VISIBLE else View.GONE)
    // The more button's listener variant depends on whether token is non-empty at this point.
    if (!TextUtils.isEmpty(token)) {
      binding.templateTitle.setMoreAction(WebViewClickListener(this, 1))
    } else {
      binding.templateTitle.setMoreAction(WebViewClickListener(this, 2))
    }
    webSettings = binding.webView1.settings
    val ua = "steyapp/android/" + PackageUtil.getVersionName()
    webSettings!!.userAgentString = ua
    // Remote debugging of the page is enabled only on non-release builds.
    WebView.setWebContentsDebuggingEnabled(!PackageUtil.isRelease())
    // Every load bypasses the HTTP cache, so the page is always fetched again.
    webSettings!!.cacheMode = WebSettings.LOAD_NO_CACHE
    webSettings!!.javaScriptEnabled = true
    webSettings!!.javaScriptCanOpenWindowsAutomatically = true
    webSettings!!.databaseEnabled = true
    webSettings!!.setSupportMultipleWindows(true)
    // File URLs may be opened, but scripts running from them cannot read other files or origins.
    webSettings!!.allowFileAccessFromFileURLs = false
    webSettings!!.allowUniversalAccessFromFileURLs = false
    webSettings!!.domStorageEnabled = true
    webSettings!!.allowFileAccess = true
    webSettings!!.setSupportZoom(true)
    webSettings!!.builtInZoomControls = true
    webSettings!!.useWideViewPort = true

    binding.webView1.webChromeClient = WebViewChromeClient(this, 0)
    binding.webView1.webViewClient = WebViewActivityClient(this)
    binding.webView1.setOnLongClickListener(ImageLongClickListener(this))
    if (isPDF) {
      binding.templateTitle.setTitleText(name)
      binding.webView1.visibility = View.GONE
      binding.pdfview.visibility = View.VISIBLE
      if (!TextUtils.isEmpty(url) && url!!.startsWith("http")) {
        // The file name is the URL's MD5 plus ".pdf", so the same URL always maps to the same
        // file; an earlier copy is deleted so the download starts fresh.
        val fileName = Md5Util.getMD5(url) + ".pdf"
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // getExternalFilesDir can return null when storage is unavailable, so exists is called
        // only on a non-null dir.
        if (dir != null && !dir.exists()) {
          dir.mkdir()
        }
        pdfFile = File(dir, fileName)
        if (pdfFile!!.exists()) {
          pdfFile!!.delete()
        }
        UiUtils.showProgress(this@WebViewActivity)
        // The request is tagged with the activity, and the converter gets the file name, the
        // activity and the directory the file was prepared in.
        val request: CacheRequest = HttpRequest(url)
        request.tag = this
        request.execute(
            PdfDownloadConverter(fileName, this@WebViewActivity, dir!!.absolutePath))
      }
    } else {
      // One bridge class is exposed under two names as separate instances. Both are added before
      // loadUrl, so they already exist when the page's scripts run.
      binding.webView1.addJavascriptInterface(WebViewJsBridge(this, this), "JSCallActive")
      binding.webView1.addJavascriptInterface(WebViewJsBridge(this, this), "NativeEventHandler")
      binding.webView1.loadUrl(url!!)
      // Only these two page types start with the progress indicator.
      if ("Order" == type || "Stey_Index" == type) {
        UiUtils.showProgress(this@WebViewActivity)
      }
    }
  }

  /** Saves the bitmap to the public Pictures directory, named after the last segment of [imagePath]. */
  fun saveBitmap(bitmap: Bitmap) {
    // Writes to the shared Pictures directory, not to app-specific storage.
    val bitmapDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile
    if (!bitmapDir.exists()) {
      bitmapDir.mkdir()
    }
    // Trailing empty segments are dropped, so "a/b/c.jpg/" still yields "c.jpg".
    val imgName = imagePath!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val fileName = imgName[imgName.size - 1]
    val fos: FileOutputStream
    val file = File(bitmapDir, fileName)
    try {
      fos = FileOutputStream(file)
      fos.use {
        // The data is always JPEG at quality 100, whatever extension the name has; use closes the
        // stream even if compress or flush throws.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
      }
      // Both outcomes are posted with runOnUiThread, so their work runs on the main thread.
      runOnUiThread(DispatchTask(25, this@WebViewActivity, file))
    } catch (e: IOException) {
      runOnUiThread(androidx.camera.core.processing.i_2(17))
      e.printStackTrace()
    }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    // The WebView is detached from its parent before destroy, and this cleanup runs before
    // super.onDestroy.
    val viewGroup = binding.webView1.parent as ViewGroup
    viewGroup.removeView(binding.webView1)
    binding.webView1.destroy()
    pdfFile = null
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Back walks the page history when there is any. On the Stey_Index page, or when there is no
    // history, the default handling runs instead.
    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView1.canGoBack()) {
      if ("Stey_Index" == type) {
        return super.onKeyDown(keyCode, event)
      }
      binding.webView1.goBack()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(item: ItemList) {
    // Events with any other title are ignored, item.prefix is the permission requested, and a
    // denied request does nothing.
    if ("web_view_call_phone" == item.title) {
      PermissionUtils.requestPermission(this, item.prefix, object : PermissionUtils.PermissionListener {
        override fun success() {
          SwitchToActivityUtil.navToCallPhone(this@WebViewActivity, extraPath)
        }

        override fun fail() {
        }
      })
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Results are handed to PermissionUtils, which made the request in onMessageEvent.
    com.torrozo.app.utils.PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions,
        grantResults)
  }

  /**
   * Reads the current room from tv_room, so tv_room must be non-null when the popup is created;
   * iv_arrow is optional and is rotated on open and on dismiss.
   */
  inner class SwitchRoomPopup(var ctx: Context, var iv_arrow: ImageView?, var tv_room: TextView?) : PartShadowPopupView(ctx) {
    override fun getImplLayoutId(): Int {
      return R.layout.pop_switch_room
    }

    override fun onCreate() {
      super.onCreate()
      val arrow = iv_arrow
      if (arrow != null) {
        ImageTools.rotateArrow(arrow, false)
      }
      val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
      recyclerView.layoutManager = LinearLayoutManager(context)
      val tenantSpaceList: MutableList<RoomViewBean> = mutableListOf()
      val list = SessionState.tenantReservations
      val checkSpaceName = tv_room!!.text.toString()
      // Each reservation adds a city header, only if an equal RoomViewBean is not already in the
      // list, then its own room row; the header check depends on RoomViewBean equality.
      for (item in list) {
        // city header entry, added once per city
        val roomViewBean = RoomViewBean()
        roomViewBean.city = SessionState.getCityForReservation(item)
        roomViewBean.roomData = item
        if (!tenantSpaceList.contains(roomViewBean)) {
          tenantSpaceList.add(roomViewBean)
        }
        val bean = RoomViewBean()
        val spaceName = item.spaceName
        bean.roomName = spaceName
        // The project name is looked up by projectId and stays empty when the project list is null
        // or has no match.
        val projects = com.torrozo.app.SessionAccessor.getAllProjects()
        var projectName = ""
        val project = projects?.firstOrNull { it.projectId == item.projectId }
        if (project != null) {
          projectName = project.name ?: ""
        }
        bean.city = SessionState.getCityForReservation(item)
        bean.projectName = projectName
        bean.roomData = item
        // A room is marked selected when its spaceName equals the room text now shown; an empty
        // text selects none.
        if (!TextUtils.isEmpty(checkSpaceName) && checkSpaceName == spaceName) {
          bean.isSelected = true
        }
        tenantSpaceList.add(bean)
      }
      val adapter = ProjectAdapter(0, tenantSpaceList)
      // Layouts are registered for item types 1 and 2, the same two values that convert switches
      // on.
      adapter.addItemType(1, R.layout.item_switch_project_city)
      adapter.addItemType(2, R.layout.item_switch_room_content)
      // The child-click listener gets the full list, the popup, the activity and the adapter.
      adapter.setOnItemChildClickListener(InterestListSuccessCallback(tenantSpaceList as ArrayList<Any>, this, this@WebViewActivity, adapter))
      adapter.bindToRecyclerView(recyclerView)
    }

    override fun onDismiss() {
      super.onDismiss()
      val arrow = iv_arrow
      if (arrow != null) {
        ImageTools.rotateArrow(arrow, true)
      }
    }

    inner class ProjectAdapter(defViewType: Int, mData: List<RoomViewBean>) : BaseMultiItemQuickAdapter<RoomViewBean, BaseViewHolder>(defViewType, mData) {
      override fun convert(helper: BaseViewHolder, item: RoomViewBean) {
        when (helper.itemViewType) {
          1 -> {
            helper.h(R.id.tv_city, item.city)
          }
          2 -> {
            helper.a(R.id.ll_content)
            helper.h(R.id.tv_room, item.roomName)
            helper.h(R.id.tv_project, item.projectName)
            helper.f(R.id.iv_choose, item.isSelected)
            // Selected rows use the blue colour and a bold room font; other rows use the dark
            // colour and the regular font.
            helper.i(R.id.tv_project, ContextCompat.getColor(mContext, if (item.isSelected) R.color.color_btn_blue_normal else R.color.pop_dark))
            helper.i(R.id.tv_room, ContextCompat.getColor(mContext, if (item.isSelected) R.color.color_btn_blue_normal else R.color.pop_dark))
            val fontCustom = if (item.isSelected) FontCustom.setFontBold(mContext) else FontCustom.setFontRegular(mContext)
            val room = helper.c(R.id.tv_room) as TextView
            room.typeface = fontCustom
            room.paintFlags = room.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
            // The boolean is false only for the last row, for example position 4 of 5 items.
            helper.f(R.id.view_line, helper.layoutPosition != itemCount - 1)
          }
        }
      }
    }
  }

  companion object {

    /**
     * Also the default for the documentDate extra and the value that means "no date".
     */
    const val DEFAULT_TYPE = 0

    /** Stores the current login info in the page's localStorage, at most once per activity. */
    @JvmStatic
    fun injectLoginInfo(activity: WebViewActivity, view: WebView, eventName: String) {
      // Because && binds tighter than ||, this returns for the e-sign page, for an onPageStart
      // event while logged in or a guest, or after a previous injection. For example, onPageStart
      // for a signed-out user goes on to inject.
      if ("Esign" == activity.type || "onPageStart" == eventName && (isLoggedIn || isGuest) || activity.pageLoaded) return
      // Set before the script is built, so every later call returns at the guard above.
      activity.pageLoaded = true
      val token = SessionState.DEX_TOKEN
      val firstName = com.torrozo.app.SessionAccessor.getFirstName()
      val lastName = com.torrozo.app.SessionAccessor.getLastName()
      val nationCode = SessionState.nationCode
      val mobile = SessionState.mobile
      // Each value passes through jsString before it is placed between single quotes, so quotes,
      // backslashes and line breaks cannot end the literal early.
      val callExeJs = StringBuilder()
          .append("javascript:(function(){")
          .append("localStorage.setItem('app', 'app');")
          .append("localStorage.setItem('loginInfo', JSON.stringify({")
          .append("token: '")
          .append(jsString(token))
          .append("',")
          .append("firstName: '")
          .append(jsString(firstName))
          .append("',")
          .append("lastName: '")
          .append(jsString(lastName))
          .append("',")
          .append("nationCode: '")
          .append(jsString(nationCode))
          .append("',")
          .append("mobile: '")
          .append(jsString(mobile))
          .append("'}));")
          .append("})()").toString()
      AppLogger.d("callJs")
      // The callback is built from the same view and 0.
      view.evaluateJavascript(callExeJs, WebViewReloadCallback(view, 0))
    }

    /** Escapes [value] for use inside a single-quoted JavaScript string literal. */
    private fun jsString(value: String?): String =
        value.orEmpty()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
  }
}
