/*
 * Shows the nationality list held in SessionState.pendingList, lets the user pick one entry, and
 * returns that pick to the caller as the activity result. initData marks the entry whose alpha3
 * equals the "nationality" extra and hands the list to the adapter. A row click moves the
 * selection. finish returns the first selected entry under "data". The adapter and finish work on
 * the same bean objects, so the select flags set by clicks are what finish reads.
 */
package com.torrozo.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityNationalityBinding
import com.torrozo.app.entity.NationalityBean
import com.torrozo.app.utils.LocalManageUtil

/**
 * 国家
 */
class NationalityActivity : BaseVBActivity<ActivityNationalityBinding>() {

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Row text follows the app locale, Chinese or English name. The flag is found by resource
     * name, e.g. alpha2 "JP" looks up mipmap "icon_nation_JP". The lookup falls back to 0 when
     * mContext is null, and getIdentifier also gives 0 when no such resource exists.
     */
    private val mAdapter =
        object :
            BaseQuickAdapter<NationalityBean, BaseViewHolder>(R.layout.item_profile_nationality, null) {
            override fun convert(holder: BaseViewHolder, item: NationalityBean) {
                holder.h(
                    R.id.tv_country,
                    if (LocalManageUtil.isAppZh(mContext)) item.nameCN else item.nameEN
                )
                holder.g(
                    R.id.iv_icon, mContext?.resources?.getIdentifier(
                        "icon_nation_${item.alpha2}",
                        "mipmap",
                        mContext.packageName
                    ) ?: 0
                )
                holder.e(R.id.checkbox, item.select)
                holder.a(R.id.view_top)
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            mAdapter.bindToRecyclerView(rv)
            // Mark only the clicked nationality as selected
            mAdapter.setOnItemChildClickListener { _, _, position ->
                mAdapter.data.forEachIndexed { index, bean -> bean.select = index == position }
                // A full refresh is needed because two rows change on each click: the one that was
                // checked and the one now checked.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createBinding(): ActivityNationalityBinding = ActivityNationalityBinding.inflate(layoutInflater)

    override fun initData() {
        SessionState.pendingList?.forEach {
            // When the extra is absent it reads as null, so no entry with an alpha3 value starts
            // selected.
            it.select = it.alpha3 == intent.getStringExtra("nationality")
        }
        mAdapter.setNewData(SessionState.pendingList)
    }

    /**
     * finish also runs from the back arrow, so the result is RESULT_OK even when nothing was
     * chosen. In that case "data" is left out and the caller must handle a missing extra.
     */
    override fun finish() {
        val intent = Intent()
        val selectedData = SessionState.pendingList?.firstOrNull { it.select }
        selectedData?.let {
            intent.putExtra("data", selectedData)
        }
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
