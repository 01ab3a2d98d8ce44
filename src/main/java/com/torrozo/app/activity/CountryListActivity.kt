/*
 * Shows a searchable list of country code rows, grouped under head rows, for the user to pick
 * from. initViews reads the nationcode extra, starts a LanguageLoader, builds the two-type adapter
 * on listItems, and wires up the back button and search box. listItems stays the full source. Each
 * search builds a new filtered, sorted list and hands it to the adapter, so clearing the query
 * brings the full list back. findRegionName looks up a code in countryList for a given language.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.CountryCodeAdapter
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCountrylistBinding
import com.torrozo.app.entity.CountryCodeEntity
import com.torrozo.app.entity.CountryCodeViewBean

class CountryListActivity : BaseVBActivity<ActivityCountrylistBinding>() {
    /**
     * Full, unfiltered row list. The adapter starts on this same list, and search results are new
     * lists built from it, so filtering never removes rows from it.
     */
    val listItems: ArrayList<CountryCodeViewBean> = ArrayList()
    var adapter: CountryCodeAdapter? = null
    var countryList: List<CountryCodeEntity>? = null
    var nationCode: String? = null
    val handler = CountryListHandler(this, Looper.getMainLooper())
    var selectedCountryCode: String? = null

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        nationCode = intent.getStringExtra("nationcode")

        LanguageLoader(this, 0).start()

        // Type 1 rows use the head layout and type 2 rows use the code layout. The search filter
        // keeps only type 2 rows, so headers disappear while a query is active.
        adapter = CountryCodeAdapter(0, listItems).apply {
            addItemType(1, R.layout.item_country_head)
            addItemType(2, R.layout.item_country_code)
        }
        
        // The adapter shows this view when its data is empty, for example after a search that
        // matches no row.
        val emptyView = View.inflate(this, R.layout.layout_empty_common, null)
        val tvImg = emptyView.findViewById<ImageView>(R.id.iv_img)
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_msg)
        tvImg.setImageResource(R.mipmap.icon_list_empty)
        tvContent.textSize = 16F
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.color_d0))
        tvContent.text = getString(R.string.IDD_NoMatchHint)
        adapter?.emptyView = emptyView
        binding.countryList.apply {
            layoutManager = LinearLayoutManager(this@CountryListActivity)
            this@CountryListActivity.adapter?.let {
                // A picked code row reaches the screen that opened the list as a
                // RefreshCountryCodeEvent; the list then closes.
                it.setOnItemChildClickListener(ActivityResponseCallback(this@CountryListActivity, 2))
                it.bindToRecyclerView(this)
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.etSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Keeps only code rows whose region name or code contains the query, ignoring case,
            // sorted by their sort value. For example, the query "ch" keeps a row named "Chile"
            // and drops every head row. An empty query shows all rows, heads included, in sort
            // order. Returning false leaves SearchView its default submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!TextUtils.isEmpty(query)) {
                    adapter?.setNewData(listItems.filter {
                        (it as CountryCodeViewBean).type == 2 && (it.region?.region?.contains(query?:"",true)==true||it.region?.code?.contains(query?:"",true)==true)
                    }.sortedBy { it.region?.sort })
                } else {
                    adapter?.setNewData(listItems.sortedBy { it.region?.sort })
                }
                return false
            }

            // Runs the same filter as on submit, on every keystroke. The search box background
            // also switches between the typing drawable and the idle drawable.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    binding.etSearch.setBackgroundResource(R.drawable.bg_12_6d_stoke)
                    adapter?.setNewData(listItems.filter {
                        (it as CountryCodeViewBean).type == 2 && (it.region?.region?.contains(newText?:"",true)==true||it.region?.code?.contains(newText?:"",true)==true)
                    }.sortedBy { it.region?.sort })
                } else {
                    binding.etSearch.setBackgroundResource(R.drawable.bg_12_f9)
                    adapter?.setNewData(listItems.sortedBy { it.region?.sort })
                }
                return false
            }

        })
        
    }


    // Returns the region name of the first entry whose code matches, or "" when none does
    fun findRegionName(code: String, language: String): String? {
        // Scans entries in order and reads the enUS list only when the language is "en"; any other
        // language reads zhCN. The !! operators make a null value or a null language list throw
        // rather than being skipped. A null countryList falls straight through to the empty
        // result.
        countryList?.let { entryList ->
            for (entry in entryList) {
                if ("en" == language) {
                    val enUSList = entry.value!!.enUS!!
                    for (region in enUSList) {
                        if (code == region.code) {
                            return region.region
                        }
                    }
                } else {
                    val zhCNList = entry.value!!.zhCN!!
                    for (region in zhCNList) {
                        if (code == region.code) {
                            return region.region
                        }
                    }
                }
            }
        }
        return ""
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Supplies BaseVBActivity with this screen's binding, inflated from the activity's own layout
     * inflater.
     */
    override fun createBinding(): ActivityCountrylistBinding {
        return ActivityCountrylistBinding.inflate(layoutInflater)
    }
}
