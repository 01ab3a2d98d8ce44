/*
 * Shows three language rows, each with a flag icon, a name and a checkbox, and ticks the row that
 * matches the app's stored language. createBinding inflates the layout and fails early if a
 * required child is missing. initViews reads that binding, creates the adapter and binds it to the
 * list. initData fills the adapter through mAdapter, so initViews must have run before it.
 * Child-view clicks in the rows go to an ActivityResponseCallback built with this activity.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLanguageBinding
import com.torrozo.app.entity.LanguageBean
import com.torrozo.app.utils.LocalManageUtil
import java.util.ArrayList

class LanguageActivity : BaseVBActivity<ActivityLanguageBinding>() {
    companion object {
        const val DEFAULT_FLAG5 = 0
    }
    /**
     * lateinit and assigned only in initViews, so reading it earlier (for example from initData
     * run first) throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<LanguageBean,BaseViewHolder>
    /**
     * Filled only in initData and then handed to the adapter as its data.
     */
    val languageList= ArrayList<LanguageBean>()
    /**
     * Each lookup reuses id, so when a view is missing, id still holds that view's id and the
     * exception names exactly that view; tv_title is checked but not kept in the binding.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_language, null, false)
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.language_rcv
            val languageRcv = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (languageRcv != null) {
                id = R.id.tv_title
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    return ActivityLanguageBinding(view as ConstraintLayout, ivBack, languageRcv)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.b.setOnClickListener{
            finish()
        }
        mAdapter=object : BaseQuickAdapter<LanguageBean,BaseViewHolder>(R.layout.item_language,null){
            override fun convert(helper: BaseViewHolder, item: LanguageBean) {
                helper.a(R.id.item_root)
                helper.g(R.id.iv_lang,item.icon)
                val tvLang: TextView=helper.c(R.id.tv_name) as TextView
                val isSelect: Boolean = item.isSelect
                helper.e(R.id.checkbox, isSelect)
                tvLang.text=item.language
            }
        }
        binding.c.layoutManager= LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(binding.c)
        // Child-view clicks from any row are delegated to ActivityResponseCallback, which gets
        // this activity and the value 13.
        mAdapter.setOnItemChildClickListener(ActivityResponseCallback(this, 13))
    }

    override fun initData() {
        val appLanguage: String = LocalManageUtil.getAppLanguage(this)
        // English is the fallback row: it is selected whenever the language is neither "zh"
        // (case ignored) nor exactly "sv". For example, "SV" selects English.
        val isEn: Boolean = !"zh".equals(appLanguage, ignoreCase = true)&&appLanguage!="sv"
        // Exactly one row is ticked for any stored value: "zh" in any case ticks this row, exact
        // "sv" ticks Svenska, and anything else falls to English.
        val languageBean= LanguageBean("中文",R.mipmap.icon_china,
            "zh".equals(appLanguage,ignoreCase = true))
        languageList.add(languageBean)
        languageList.add(LanguageBean("English",R.mipmap.icon_uk,isEn))
        languageList.add(LanguageBean("Svenska",R.mipmap.icon_sv,appLanguage=="sv"))
        // setNewData replaces whatever the adapter held with languageList.
        mAdapter.setNewData(languageList)
    }
}
