/*
 * Shows a card with the current project's name and address. When the app language differs from the
 * project's preferred language, the "take me to" label is read in the project's locale. An image
 * is placed after the address text. The address, the full-screen icon and the close icon each get
 * a listener that receives the plain address, and the close listener also gets both languages and
 * the spanned text.
 */
package com.torrozo.app.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityTaxiCardBinding
import com.torrozo.app.utils.LocalManageUtil
import java.util.Locale
import logging.AppLogger

class TaxiCardActivity : BaseVBActivity<ActivityTaxiCardBinding>() {
    override fun createBinding(): ActivityTaxiCardBinding {
        return ActivityTaxiCardBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val appLanguage = LocalManageUtil.getAppLanguage(this)
        val projectLanguage = SessionAccessor.getCurrentProject()?.preferredLanguage
        AppLogger.d("appLanguage: $appLanguage, projectLanguage: $projectLanguage")
        // Plain string equality, so two null languages count as equal and tvPlease1 is hidden; in
        // that case tvPlease2 keeps its layout text.
        if (appLanguage == projectLanguage) {
            binding.tvPlease1.visibility = View.GONE
        } else {
            var targetLanguageContext: Context = this
            // A null or blank project language leaves the activity's own context, so the label
            // comes from the app's current locale.
            if (!projectLanguage.isNullOrBlank()) {
                val locale = Locale.forLanguageTag(projectLanguage)
                AppLogger.d("projectLanguage: ${locale.language}")
                val config = Configuration(resources.configuration)
                config.setLocale(locale)
                // Only this context uses the new locale; the activity's own resources stay
                // unchanged.
                targetLanguageContext = createConfigurationContext(config)
            }
            binding.tvPlease2.text = targetLanguageContext.getString(R.string.TaxiCard_TakeMeToLabel)
        }

        binding.tvProjectName.text = SessionAccessor.getCurrentProject()?.nameInProjectPreferredLanguage
        val projectAddress = SessionAccessor.getCurrentProject()?.address?.title ?: ""
        // Two spaces are appended so the image can replace the first. For "Main St" (length 7),
        // the span covers index 7 to 8 and the second space stays; an empty address puts the image
        // at index 0.
        val spannableString = SpannableString("$projectAddress  ")

        // The !! throws if the drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(this@TaxiCardActivity, R.mipmap.icon_taxi_copy)!!
        // ImageSpan draws at these bounds, so without them the drawable would have no size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        spannableString.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), projectAddress.length, projectAddress.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvAddress.text = spannableString
        // Both listeners use the same class and differ only in the last argument: DEFAULT_VALUE
        // (0) for the address and 1 for the full-screen icon.
        binding.tvAddress.setOnClickListener(TaxiCardClickListener(this, projectAddress, DEFAULT_VALUE))
        binding.ivFull.setOnClickListener(TaxiCardClickListener(this, projectAddress, 1))
        binding.ivClose.setOnClickListener(TaxiCardExitFullScreenListener(this, appLanguage, projectLanguage, spannableString, projectAddress))
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 27))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
