/*
 * Shows a list of preferred languages in a RecyclerView and filters it from a search box.
 * initViews sets an empty-state view, attaches the adapter and its item-child click listener, and
 * starts a LanguageLoader. Both query callbacks filter allLanguages by a case-insensitive match on
 * nativeName or by names.findLanguage, and an empty query puts the full list back.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityUserPreferredLanguageBinding
import com.torrozo.app.entity.PreferredLanguage

class UserPreferredLanguageActivity : BaseVBActivity<ActivityUserPreferredLanguageBinding>() {

    companion object {
        const val defaultCode = 0
        const val PLACEHOLDER_CODE = 0
    }

    var searchKeyword: String? = null
    var allLanguages: List<PreferredLanguage>? = null
    val mainHandler = Handler(Looper.getMainLooper())

    val languagesFileName = "languages.json"
    val supportedLanguageCodes = arrayListOf(
        "ko",
        "de",
        "nb",
        "ru",
        "sv",
        "es",
        "ja",
        "zh-Hans",
        "ar",
        "fr",
    )

    /**
     * Created lazily on first access in initViews; convert fills each item_sc_language row from
     * the language's nativeName and select flag.
     */
    val mAdapter: BaseQuickAdapter<PreferredLanguage, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<PreferredLanguage, BaseViewHolder>(
            R.layout.item_sc_language,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: PreferredLanguage) {
                helper.a(R.id.view_top)
                helper.h(R.id.tv_name, item.nativeName)
                helper.e(R.id.checkbox, item.select)
            }
        }
    }

    val looperHandler = com.blankj.utilcode.util.b(this, Looper.getMainLooper(), 8)

    /**
     * Uses the same fail-on-first-missing lookup as the other activities, and the exception names
     * the missing view's id.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_user_preferred_language, null, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.et_search
        run {
            val etSearch = ViewBindings.findChildViewById<SearchView>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_search
            val ivSearch = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tv_title
            // tv_title is only checked for presence and is not passed into the binding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return ActivityUserPreferredLanguageBinding(
                view as ConstraintLayout, etSearch, ivBack,
                ivSearch, recyclerView
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(ViewClickListener2(this,29))

        // The adapter shows this empty view whenever its list is empty, including when a search
        // matches nothing.
        val emptyView = View.inflate(this, R.layout.layout_empty_common, null)
        val iv_img = emptyView.findViewById<ImageView>(R.id.iv_img)
        val tv_msg = emptyView.findViewById<TextView>(R.id.tv_msg)

        iv_img.setImageResource(R.mipmap.icon_lang_empty)

        tv_msg.text = getString(R.string.Hint_ListEmpty)
        mAdapter.setEmptyView(emptyView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(binding.recyclerView)
        // Row child-view clicks go to a handler built from this adapter and this activity.
        mAdapter.setOnItemChildClickListener(androidx.camera.camera2.interop.e(16,mAdapter,this))

        // The loader is started with this activity and the code 5.
        LanguageLoader(this, 5).start()


        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(keyword: String?): Boolean {
                // Submitting runs the same filter as typing, and returning false leaves the
                // SearchView's default submit handling in place.
                if (keyword.isNullOrEmpty()) {
                    mAdapter.setNewData(allLanguages)
                } else {
                    // If allLanguages is still null, let receives null and null is passed to
                    // setNewData. For example, "deu" matches the nativeName "Deutsch" regardless
                    // of case; otherwise names.findLanguage decides whether the item matches.
                    allLanguages?.filter { it: PreferredLanguage ->
                        it.nativeName.contains(
                            keyword ?: "", true
                        ) || it.names.findLanguage(keyword ?: "")
                    }.let {
                        mAdapter.setNewData(it)
                    }
                }
                return false
            }

            // Besides filtering, this switches the idle look (search icon shown, cf border) and
            // the typing look (icon hidden, 6d border).
            override fun onQueryTextChange(keyword: String?): Boolean {
                if (keyword.isNullOrEmpty()) {
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.etSearch.setBackgroundResource(R.drawable.corner_200_white_cf_stoke)
                    mAdapter.setNewData(allLanguages)
                } else {
                    binding.ivSearch.visibility = View.GONE
                    binding.etSearch.setBackgroundResource(R.drawable.corner_200_white_6d_stoke)
                    allLanguages?.filter { it: PreferredLanguage ->
                        it.nativeName.contains(
                            keyword ?: "", true
                        ) || it.names.findLanguage(keyword ?: "")
                    }.let {
                        mAdapter.setNewData(it)
                    }
                }
                // Returning false leaves any default handling of the text change to the
                // SearchView.
                return false
            }

        })
    }

}
