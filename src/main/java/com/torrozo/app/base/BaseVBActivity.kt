/*
 * Applies the app's chosen language before the activity gets its context, and hides the soft
 * keyboard when a touch lands outside a focused EditText. It also builds each screen from a
 * ViewBinding supplied by the subclass. onCreate sets up in this order: orientation, binding,
 * edge-to-edge, the insets listener, the content view, then initViews and initData, so subclasses
 * can use binding in both hooks.
 */
package com.torrozo.app.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.torrozo.app.utils.AntiShake
import com.torrozo.app.utils.ContextUtils
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.MultiEventCallback
import java.util.Locale

abstract class BaseVBActivity<VB : ViewBinding> : FragmentActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: VB
    val antiShake = AntiShake()

    /**
     * Final, so every subclass gets the locale wrapping. The system language is recorded, and the
     * app language read from newBase is saved back and turned into a Locale. Super receives the
     * context updated with that Locale.
     */
    final override fun attachBaseContext(newBase: Context) {
        val systemLanguage: String = LocalManageUtil.getSystemLanguage()
        val language: String = LocalManageUtil.getAppLanguage(newBase)
        LocalManageUtil.setMyClientLanguage(systemLanguage)
        val shareLanguage: Locale = Locale(language)
        LocalManageUtil.saveSelectLanguage(newBase, language)
        val nOContext = ContextUtils.updateLocale(newBase, shareLanguage)

        super.attachBaseContext(nOContext)
    }

    // 点击输入框以外的区域时收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            // Only an ACTION_DOWN outside a focused EditText clears focus and hides the keyboard,
            // and the event is still dispatched normally afterwards.
            if (view != null && isTouchOutsideEditText(view, ev)) {
                view.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Every other action goes straight to the window, with exceptions printed rather than
        // rethrown. If no view consumed the event, onTouchEvent handles it.
        try {
            if (window.superDispatchTouchEvent(ev)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return onTouchEvent(ev)
    }

final  fun hideInputSoft(v: View) {
    v.clearFocus()
    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(v.windowToken, 0)
}

open fun isTouchOutsideEditText(view: View, ev: MotionEvent): Boolean {
    if (view is EditText) {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + view.height
        val right = left + view.width

        // Bounds are exclusive: with left 100 and width 200, right is 300, so a touch at x 300
        // counts as outside.
        return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
    }
    // A focused view that is not an EditText never causes the keyboard to be hidden.
    return false
}

    override fun onCreate(savedInstanceState: Bundle?) {
        val name = this::class.java.simpleName
        if (name == "VideoPlayerActivity" || "TrainingActivity" == name) {
            // This check uses the simple class name and runs before super.onCreate, so only those
            // two subclasses are forced into sensor landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        }
        super.onCreate(savedInstanceState)
// Inflate layout and initialize ViewBinding
        @Suppress("UNCHECKED_CAST")
        binding = createBinding() as VB  // 动态获取 ViewBinding 实例
        // 强制启用边缘到边缘显示
        enableEdgeToEdge()

        // 处理系统窗口Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MultiEventCallback(4))

        // 设置布局内容
        setContentView(binding.root)

        // Initialize views and data
        initViews(savedInstanceState)
        initData()
    }

    abstract fun createBinding(): ViewBinding
    abstract fun initViews(savedInstanceState: Bundle?)
    abstract fun initData()
}
