/*
 * Opens a screen with a back icon, a join button, a title and a SteyPoiPersonView. initData sends
 * the interestId extra to the search-user-interest-similar endpoint in one request. Success goes
 * to PoiDataListener and errors to MultiCallbackListener(4), with the response parsed as
 * SearchUserInterestSimilarResponse.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPoiBinding
import com.torrozo.app.entity.SearchUserInterestSimilarResponse
import com.torrozo.app.widget.SteyPoiPersonView

class PoiActivity : BaseVBActivity<ActivityPoiBinding>() {
  companion object {
    const val backPressCode = 0
  }

  override fun createBinding(): ActivityPoiBinding {
    val view = layoutInflater.inflate(R.layout.activity_poi, null, false)
    // 逐个查找必需的子视图，缺失时报告其 ID
    var id = R.id.iv_back
    run {
      val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
      id = R.id.poiPersonView
      val poiPersonView = ViewBindings.findChildViewById<SteyPoiPersonView>(view, id) ?: return@run
      id = R.id.tv_join
      val tvJoin = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      id = R.id.tv_title
      val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
      return ActivityPoiBinding(view as ConstraintLayout, ivBack, poiPersonView, tvJoin, tvTitle)
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initData() {
    val searchUserInterestSimilarRequest = ApiClient(20)
    // The extra is read as interestId but sent under the parameter name userInterestId; a missing
    // extra leaves it null.
    val interestId = intent.getStringExtra("interestId")

    val searchUserInterestSimilarListener =
      PoiDataListener(this, 0)

    val onErrorListener = MultiCallbackListener(4)

    val absoluteURL =
      "https://api.service.example" + "/api/app" + "/community/explore/search-user-interest-similar"

    val httpRequest = http.HttpRequest(absoluteURL).apply {
      // Headers come from the client's target cast to HttpHeaders, so a target of any other type
      // throws ClassCastException.
      headers.put(searchUserInterestSimilarRequest.target as HttpHeaders)
      params.put("userInterestId", interestId)
    }

    // The final true fills the position that PayServiceActivity fills with
    // isLastAttemptWithLoading, so this single request is always sent as a last attempt.
    searchUserInterestSimilarRequest.sendRequest(
      httpRequest, searchUserInterestSimilarListener,
      onErrorListener,
      SearchUserInterestSimilarResponse::class.java, true
    )
  }

  /**
   * Both buttons use PoiClickListener on this activity, with 0 for the back icon and 1 for the
   * join button.
   */
  override fun initViews(savedInstanceState: Bundle?) {
    // 返回键点击事件监听
    binding.ivBack.setOnClickListener(PoiClickListener(this, 0))

    // 加入按钮点击事件监听
    binding.tvJoin.setOnClickListener(PoiClickListener(this, 1))
  }
}
