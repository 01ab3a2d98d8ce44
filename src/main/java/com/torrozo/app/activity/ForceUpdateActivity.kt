/*
 * Shows a screen that requires an update. createBinding checks the background, title and
 * description views and the update button, but binds only the root and the button. initViews
 * attaches a click listener to the binding's textView, and onCreate routes the root's window
 * insets to a shared listener.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityForceUpdateBinding

class ForceUpdateActivity : BaseVBActivity<ActivityForceUpdateBinding>() {
    companion object {
        const val defaultCode = 0
    }


    // Binds the layout's views, failing on the first required view that is missing.
    override fun createBinding(): ActivityForceUpdateBinding {
        val view = layoutInflater.inflate(R.layout.activity_force_update, null, false)
        // id tracks the view under check, so a missing tv_title, for example, produces an
        // exception that names tv_title.
        var id = R.id.iv_bg
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.tv_des
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.tv_title
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.tv_update
                    val tvUpdate = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvUpdate != null) {
                        // The root must be a ConstraintLayout; the other checked views only have
                        // to exist.
                        return ActivityForceUpdateBinding(view as ConstraintLayout, tvUpdate)
                    }
                }
            }
        }
        // Reached only after one of the four lookups returns null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The click handler is ViewClickListener2 with code 5.
        binding.textView.setOnClickListener(ViewClickListener2(this, 5))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After super.onCreate, the root view's window insets go to ActivityInsetsAndErrorListener
        // with code 10.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ActivityInsetsAndErrorListener(10)
        )
    }
}
