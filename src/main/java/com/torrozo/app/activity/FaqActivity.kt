/*
 * Lists the FAQs that the API returns for the current project and the "type" extra, and titles the
 * screen with the "name" extra. initViews creates the FaqAdapter and binds it. initData's success
 * callback replaces the adapter's data. The callback uses the lateinit adapter, so it must run
 * after initViews has assigned it.
 */
package com.torrozo.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityFaqBinding
import com.torrozo.app.entity.InfoFaqResponse

class FaqActivity : BaseVBActivity<ActivityFaqBinding>() {
    companion object {
        const val defaultValue = 0
    }


    lateinit var adapter: FaqAdapter
    /**
     * Holds the list that was last handed to the adapter.
     */
    var faqs : MutableList<InfoFaqResponse.Faq>? =null

    override fun initData() {
        // When the response has null faqs, the adapter keeps its current data. The empty failure
        // callback leaves the list as it was.
        ApiClient(20).searchFaq(SessionAccessor.getProjectId2(), intent.getStringExtra("type"),{
            it.data.faqs?.apply {
                faqs = toMutableList()
                adapter.setNewData(faqs)
            }
        },{})
    }

    override fun createBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Line breaks in the name become spaces. A missing name reaches String.format as null and
        // is printed as "null".
        binding.tvTitle.text=String.format(getString(R.string.Service_Faq_Title), intent.getStringExtra("name")?.replace("\n"," "))
        adapter = FaqAdapter(this,R.layout.item_stey_center_question_item)
        adapter.bindToRecyclerView(binding.recyclerView.apply {
            layoutManager=
                LinearLayoutManager(this@FaqActivity)
        })
        // Fires for every child view registered in FaqAdapter: the expand area opens one answer at
        // a time, like and dislike send the resident's feedback (ActivityResponseCallback kind 6).
        adapter.setOnItemChildClickListener(ActivityResponseCallback(adapter, 6))
    }
}
