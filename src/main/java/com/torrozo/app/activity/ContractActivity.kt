/*
 * Shows a list of contracts fetched from the server and reloads it each time the activity resumes
 * or the user swipes to refresh. initViews sets up the adapter, the back handling and the refresh
 * control. loadContracts replaces the adapter's rows on success and stops the spinner on either
 * outcome. Taps on row buttons go to ContractActivityCallback. An ExtensionCancelEvent posted over
 * EventBus opens ContractExtendActivity with that contract's identifiers. Registration happens in
 * initViews and is undone in onDestroy, so events reach the activity only between those calls.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityContractBinding
import com.torrozo.app.entity.ContractEntity
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.NumberUtil
import app.event.ExtensionCancelEvent
import app.login.LoginFlowController
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpRequest

class ContractActivity : BaseVBActivity<ActivityContractBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the layout's views; fails with the id of the first missing one.
    override fun createBinding(): ViewBinding {
        // The view is inflated with no parent and then cast to ConstraintLayout as the binding's
        // root, so the layout's root must be of that type.
        val view = layoutInflater.inflate(R.layout.activity_contract, null, false)
        // id is reassigned before each lookup, so when a lookup yields null, return@bind leaves
        // the run block with id still naming that view, and control falls through to the throw.
        var id = R.id.iv_back
        run bind@{
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@bind
            id = R.id.tv_title
            // tv_title is only required to exist; the binding constructor is not given it.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            return ActivityContractBinding(view as ConstraintLayout, ivBack, recyclerView, swipeRefreshLayout)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * The adapter is built on first access, in initViews, and the same instance is reused for
     * every later loadContracts result.
     */
    val mAdapter: BaseQuickAdapter<ContractEntity.Contract, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ContractEntity.Contract, BaseViewHolder>(R.layout.item_contract) {
            override fun convert(helper: BaseViewHolder, item: ContractEntity.Contract) {
                helper.a(R.id.tv_btn)
                helper.a(R.id.tv_renew_contract)
                helper.h(R.id.tv_project,  item.projectName)
                helper.h(R.id.tv_status,  item.getStatusString())
                GlideUtil.displayImage(
                    mContext,
                    item.roomTypePictureUrl,
                    helper.getView(R.id.iv_img),
                    R.mipmap.icon_def_pic
                )
                helper.h(R.id.tv_title,  item.roomTypeName)
                helper.h(R.id.tv_date,  item.getDateString())
                // The price text is NumberUtil's formatting of monthlyRate for the item's
                // projectId, with the per-month label appended directly after it.
                helper.h(
                    R.id.tv_price, 
                    NumberUtil.formatMoney(
                        item.monthlyRate,
                        item.projectId
                    )+this@ContractActivity.getString(R.string.Contracts_PerMonthLabel)
                )
                helper.f(R.id.view_line, item.isShowLine())
                helper.f(R.id.tv_btn, item.isShowBtn())
                // isSign() drives three settings together: signing rows get corner_200_6d, the
                // sign label and white text, while other rows get corner_200_ff, the view-PDF
                // label and color_6d text.
                helper.d(
                    R.id.tv_btn,
                    if (item.isSign()) R.drawable.corner_200_6d else R.drawable.corner_200_ff
                )
                helper.h(
                    R.id.tv_btn,
                   this@ContractActivity.getString(if (item.isSign())R.string.Contracts_SignBtn else R.string.Contracts_ViewPDFBtn)
                )
                helper.i(
                    R.id.tv_btn,
                    if (item.isSign())  ContextCompat.getColor(mContext, R.color.white) else ContextCompat.getColor(mContext, R.color.color_6d) 
                )

                helper.i(
                    R.id.tv_status,
                    item.getStatusColor(mContext)
                )
                helper.f(
                    R.id.tv_renew_contract,
                    (item.showExtensionButton )
                )
                // iv_has_extension and tv_has_extension are both given hasPaidExtension, so the
                // icon and its label follow the same flag.
                helper.f(
                    R.id.iv_has_extension,
                     (item.hasPaidExtension )
                )
                helper.f(
                    R.id.tv_has_extension,
                     (item.hasPaidExtension )
                )
                helper.h(
                    R.id.tv_has_extension,
                    this@ContractActivity.getString(R.string.Contracts_ExtensionLabel)
                )
                helper.h(
                    R.id.tv_renew_contract,
                    this@ContractActivity.getString(R.string.Contracts_ExtendBtn)
                )
            }
        }
    }

    /**
     * Nothing is loaded here; the first load comes from onResume.
     */
    override fun initData() {

    }


    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // When AppUtils reports a home activity, back just finishes. Otherwise the screen stays
        // open and LoginFlowController.fetchAppVersion is called with null arguments.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val homeActivity = AppUtils.getHomeActivity()
                if (null != homeActivity) {
                    finish()
                } else {
                    supportFragmentManager
                    LoginFlowController(this@ContractActivity).fetchAppVersion(null, null)
                }
            }
        })
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAdapter.apply {
            bindToRecyclerView(binding.recyclerView)
            setOnItemChildClickListener { _, v, position ->
                // The callback signs, opens the PDF, or extends: a pending extension first asks to
                // be cancelled (ContractExtendIncompletePop).
                ContractActivityCallback(this@ContractActivity, 5).onItemChildClick(this, v, position)
            }
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefreshLayout.setOnRefreshListener{
            loadContracts()
        }
        // The spinner starts on, and both callbacks in loadContracts turn it off.
        binding.swipeRefreshLayout.isRefreshing = true
        // The back arrow goes through the dispatcher, so it follows the same branch as the system
        // back gesture.
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    fun loadContracts() {
        val apiClient = ApiClient(20)
        val request = HttpRequest("https://gateway.example/api/app/me/contract/list-contract")
        // The client's headers are copied onto the request before it is sent.
        request.headers.put(apiClient.headers)
        apiClient.getRequest(
            request,
            { data ->
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                binding.recyclerView.visibility = View.VISIBLE
                // A null response, null data or missing contracts becomes an empty list, so the
                // rows are cleared rather than left from the last load.
                mAdapter.replaceData(data?.data?.contracts.orEmpty())
            },
            {
                // On failure only the spinner stops; the current rows and the list's visibility
                // stay as they were.
                binding.swipeRefreshLayout.isRefreshing = false
            }, ContractEntity::class.java, true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(param:ExtensionCancelEvent) {
        // ContractExtendActivity reads projectId, contractId and endOn from these extras.
        startActivity(
            Intent(this@ContractActivity, ContractExtendActivity::class.java)
                .putExtra("projectId", param.projectId)
                .putExtra("contractId", param.contractId)
                .putExtra("endOn", param.endOn)
                .putExtra("reservationId", param.reservationId)
        )

    }
    override fun onResume() {
        super.onResume()
        // Every resume reloads the list, including the first and any return from the extension
        // screen.
        loadContracts()
    }

}
