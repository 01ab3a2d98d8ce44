/*
 * Lets the user pick a location from a list fetched from the server and returns the choice to the
 * caller. The caller may pass a current choice under the "data" extra, which initViews keeps in
 * selectedItem while it sets up the list, a click on binding.c that finishes directly, and a save
 * control on binding.e that is enabled only while the text watched on binding.b is non-empty.
 * initData requests the locations for the session's project, marks any entry equal to
 * selectedItem, and loads the list into the adapter. Tapping a row ends the activity through
 * onBackPressed, which returns selectedItem under "location".
 */
package com.torrozo.app.activity

import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import http.HttpRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityLocationBinding
import com.torrozo.app.entity.LocationEntity
import com.torrozo.app.widget.ClearEditText

class LocationActivity : BaseVBActivity<ActivityLocationBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }
    /**
     * Holds the current choice. It starts from the "data" extra, is replaced by a tapped row, and
     * is sent back in onBackPressed; it can stay null throughout.
     */
    var selectedItem: LocationEntity.DataBean.ItemsBean? = null
    var adapter: BaseQuickAdapter<LocationEntity.DataBean.ItemsBean,BaseViewHolder>?=null
    /**
     * When null or empty, item clicks index into locationList instead.
     */
    var searchResults: ArrayList<LocationEntity.DataBean.ItemsBean>? = null
    /**
     * Null until the request succeeds. The adapter has no rows before then, so the click handler's
     * !! on this field is only reached once it is set.
     */
    var locationList: ArrayList<LocationEntity.DataBean.ItemsBean>? = null
    /**
     * Each lookup reuses id, so a missing view is reported by its own resource name; the root must
     * be a LinearLayout or the cast throws.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_location, null, false)
        var id = R.id.et_search
        val etSearch = ViewBindings.findChildViewById<ClearEditText>(view, id)
        if (etSearch != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.location_rcv
                val locationRcv = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (locationRcv != null) {
                    id = R.id.tv_save
                    val tvSave = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvSave != null) {
                        return ActivityLocationBinding(view as LinearLayout, etSearch, ivBack, locationRcv, tvSave)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The cast is to a nullable type, so a missing "data" extra simply leaves selectedItem
        // null.
        selectedItem = intent.getSerializableExtra("data") as LocationEntity.DataBean.ItemsBean?
        adapter=object : BaseQuickAdapter<LocationEntity.DataBean.ItemsBean,BaseViewHolder>(R.layout.item_location,null){
            override fun convert(helper: BaseViewHolder, item: LocationEntity.DataBean.ItemsBean) {
                val tvName: TextView = helper.c(R.id.tv_name) as TextView
                // the divider is hidden on the last row
                helper.f(R.id.view_line,helper.getLayoutPosition() != this@LocationActivity.adapter!!.getItemCount() - 1)
                tvName.text=item.name
            }
        }
        binding.d.setHasFixedSize(true)
        binding.d.layoutManager= LinearLayoutManager(this)
        adapter?.bindToRecyclerView(binding.d)

        binding.b.isFocusable=true
        binding.b.isFocusableInTouchMode=true
        binding.b.requestFocus()

        // The save control starts disabled with corner_200_d0; afterTextChanged always switches
        // background and enabled state together.
        binding.e.setBackgroundResource(R.drawable.corner_200_d0)
        binding.e.isEnabled=false
        // This calls finish() directly and skips onBackPressed, so no "location" extra is set on
        // this path.
        binding.c.setOnClickListener {
            finish()
        }
        // Clears isSelect on every locationList entry, marks the tapped item and stores it in
        // selectedItem, then leaves through onBackPressed so that the choice is returned.
        adapter!!.setOnItemClickListener { _, _, position ->
            var item: LocationEntity.DataBean.ItemsBean? = null
            item = if(searchResults==null||searchResults!!.size==0){
                locationList!![position]
            }else{
                searchResults!![position]
            }
            for (datum in locationList!!) {
                datum.isSelect=false
            }
            item!!.isSelect=true
            selectedItem=item
            onBackPressed()
        }
        // LocationSaveClickListener receives this activity and the value 1.
        binding.e.setOnClickListener(LocationSaveClickListener(this, 1))
        binding.b.addTextChangedListener( object : TextWatcher{
            // Runs after every edit. For example, typing "a" enables binding.e with btn_blue_20,
            // and deleting it disables binding.e again; a null Editable changes nothing.
            override fun afterTextChanged(s: Editable?) {
                if(s!=null){
                    if(!s.toString().isEmpty()){
                        binding.e.setBackgroundResource(R.drawable.btn_blue_20)
                        binding.e.isEnabled=true
                    }else{
                        binding.e.setBackgroundResource(R.drawable.corner_200_d0)
                        binding.e.isEnabled=false
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initData() {
        val apiClient = ApiClient(20)
        val url = "https://gateway.example".plus("/api/app").plus("/community/event/list-location")
        val request = HttpRequest(url)
        // The request carries apiClient's headers plus projectId from
        // SessionAccessor.getProjectId2().
        val headers = apiClient.headers as HttpHeaders
        request.headers.put(headers)
        request.param("projectId", SessionAccessor.getProjectId2())
        // On success the response replaces both locationList and the adapter data; failures are
        // passed to NoOpErrorCallback.
        apiClient.execute(request, { o: LocationEntity ->
            locationList= o.data!!.locations as ArrayList<LocationEntity.DataBean.ItemsBean>
            if(selectedItem!=null){
                for (itemsBean in o.data!!.locations!!) {
                    // Matching goes through equals, so the caller's prior choice shows as selected
                    // only if ItemsBean's equality considers the two entries equal.
                    if(itemsBean.equals(selectedItem)){
                        itemsBean.isSelect=true
                    }
                }
            }
            adapter?.setNewData(locationList)
        }, NoOpErrorCallback(19), LocationEntity::class.java, true)

    }

    /**
     * Always sets result code 1011. The "location" extra is null when nothing was chosen or passed
     * in.
     */
    override fun onBackPressed() {
        val intent= Intent()
        intent.putExtra("location",selectedItem)
        setResult(1011,intent)
        finish()
    }
}
