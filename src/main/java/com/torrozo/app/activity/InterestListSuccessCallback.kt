/*
 * Serves two unrelated roles depending on the constructor used, with the untyped fields first,
 * second, third and items holding different objects in each role. Built with profile data, onData
 * adds the profile header row to the profile screen's list and then requests the user's upcoming
 * events. Built with a room list and popup, onItemChildClick switches the selected room and
 * reloads the web page for that reservation. Each method casts the fields to the types its own
 * constructor stores, so calling a method on an instance built by the other constructor fails with
 * a ClassCastException.
 */
package com.torrozo.app.activity

import android.view.View
import android.widget.TextView
import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.databinding.ActivityWebViewBinding
import com.torrozo.app.entity.EventListBean
import com.torrozo.app.entity.GetGalleryResponse
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.entity.MeProfileResponse
import com.torrozo.app.entity.ProfileViewBean
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.entity.RoomViewBean
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import http.HttpRequest

class InterestListSuccessCallback : DataCallback<Any>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    val first: Any
    val second: Any
    val items: ArrayList<Any>
    val third: Any

    /**
     * Keeps exactly one room selected: the clicked row is marked selected and every other row is
     * cleared in the same pass. For example, with rooms [A selected, B] and a click on index 1, A
     * becomes unselected and B becomes selected, the page reloads with B's reservation number, and
     * the popup closes. Clicking the row that is already selected only clears the others, and the
     * popup stays open.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean: WebViewActivity.SwitchRoomPopup = first as WebViewActivity.SwitchRoomPopup
        val webViewActivity: WebViewActivity = second as WebViewActivity
        val projectAdapter: WebViewActivity.SwitchRoomPopup.ProjectAdapter =
            third as WebViewActivity.SwitchRoomPopup.ProjectAdapter

        val tvRoom: TextView? = bean.tv_room
        // Clicks on any child view other than ll_content are ignored, and the adapter is not
        // refreshed for them.
        if (view.id == R.id.ll_content) {
            val roomList: ArrayList<Any> = items
            val length: Int = roomList.size
            var i2: Int = 0
            while (i2 < length) {
                if (i2 == i) {
                    val isSelected: Boolean = (roomList[i2] as RoomViewBean).isSelected
                    if (!isSelected) {
                        (roomList[i2] as RoomViewBean).isSelected = true
                        if (tvRoom != null) {
                            tvRoom.text = (roomList[i2] as RoomViewBean).roomName
                        }
                        // roomData must be present on a selectable room, because the !! below
                        // throws if it is null.
                        val roomData: ReservationEntity.Reservation? = (roomList[i2] as RoomViewBean).roomData
                        // Escaped so the value stays inside the quoted JavaScript string argument
                        val reservationNumber: String? = roomData!!.reservationNumber
                            ?.replace("\\", "\\\\")
                            ?.replace("'", "\\'")
                        val str: String =
                            "javascript:reloadIndexDataByOrderNumber('" + reservationNumber + "')"
                        (webViewActivity.binding as ActivityWebViewBinding).webView.evaluateJavascript(str) { }
                        // The popup is dismissed only after a real switch, once the reload script
                        // has been sent.
                        bean.dismiss()
                    }
                } else {
                    (roomList[i2] as RoomViewBean).isSelected = false
                }
                i2++
            }
            // A single refresh after the loop redraws every row's selection state at once.
            projectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The data argument must be a ListInterestResponse. first, second and third must hold the
     * profile, gallery and ProfileActivity stored by the profile constructor.
     */
    override fun onData(data: Any?) {
        val accountBean: MeProfileResponse.Data = first as MeProfileResponse.Data
        val avatarList: GetGalleryResponse.Data = second as GetGalleryResponse.Data
        val activity: ProfileActivity = third as ProfileActivity
        val bean: ListInterestResponse = data as ListInterestResponse

        // The interests are sorted in place by category name, so the list read again below is
        // already in that order.
        var tagList: MutableList<ListInterestResponse.Interest>? = bean.data.userInterests as MutableList<ListInterestResponse.Interest>?
        if (tagList != null && tagList.size > 1) {
            tagList.sortBy { it.interestCategoryName }
        }

        val response: ListInterestResponse = bean
        tagList = response.data.userInterests as MutableList<ListInterestResponse.Interest>?

        val currentId: String? = SessionAccessor.userId

        val targetId: String = activity.userId
        val items = activity.items

        // isMe is true only when the signed-in user id equals the profile's user id, and it is
        // passed into the header bean.
        val isMe: Boolean = currentId == targetId
        var exists: Boolean = false

        // Type 1 marks the profile header row. The questions come from the items list given to the
        // profile constructor.
        val newBean: ProfileViewBean = ProfileViewBean(
            1,
            accountBean,
            avatarList,
            tagList,
            this.items as List<SearchUserBiographyQuestionResponse.Question>,
            false,
            isMe,
            false,
            false
        )
        // The scan stops at the first row whose type is 1.
        if (items.isNotEmpty()) {
            val size: Int = items.size
            var idx: Int = 0
            while (idx < size) {
                val itemBean: ProfileViewBean = items[idx]
                if (itemBean.type == 1) {
                    exists = true
                    break
                }
                idx++
            }
        }
        // An existing profile header is replaced instead of adding a second one
        if (exists) {
            // When a header already exists, index 0 is overwritten with the new header. Every row
            // whose type is not 1 is then dropped, and the adapter is refreshed. When no header
            // exists, the new row is only appended and no refresh is triggered here.
            items.set(0, newBean)
            items.removeIf { it.type != 1 }
            activity.mAdapter.notifyDataSetChanged()
        } else {
            items.add(newBean)
        }

        // Success and failure of the event search are both handled by ProfileCallback on the same
        // activity, told apart by the codes 1 and 3.
        val client: ApiClient = ApiClient(20)
        val dataCallback: DataCallback<Any> = ProfileCallback(activity, 1)
        val exceptionCallback: ErrorCallback<Any> = ProfileCallback(activity, 3)
        val path: String = "https://api.service.example" + "/api/app" + "/community/explore/search-event"
        val httpRequest: HttpRequest = HttpRequest(path)

        val header: HttpHeaders = client.headers as HttpHeaders
        httpRequest.headers.put(header)
        val params: HttpParams = httpRequest.params
        params.put("userId", targetId, *BooleanArray(0))
        params.put("projectId", SessionAccessor.currentProjectId, *BooleanArray(0))
        // Only the first page of 10 upcoming events is requested for the viewed user in the
        // current project.
        params.put("pager.current", 1, *BooleanArray(0))
        params.put("pager.size", 10, *BooleanArray(0))
        params.put("eventStatus", "upcoming", *BooleanArray(0))
        client.sendRequest(
            httpRequest,
            dataCallback,
            exceptionCallback,
            EventListBean::class.java,
            true
        )
    }

    /**
     * Sets up the profile role used by onData.
     */
    constructor(
        accountBean: MeProfileResponse.Data,
        avatarList: GetGalleryResponse.Data,
        items: ArrayList<Any>,
        activity: ProfileActivity
    ) {
        first = accountBean
        second = avatarList
        this.items = items
        third = activity
    }

    /**
     * Sets up the room-switch role used by onItemChildClick.
     */
    constructor(
        rooms: ArrayList<Any>,
        popup: WebViewActivity.SwitchRoomPopup,
        webViewActivity: WebViewActivity,
        projectAdapter: WebViewActivity.SwitchRoomPopup.ProjectAdapter
    ) {
        items = rooms
        first = popup
        second = webViewActivity
        third = projectAdapter
    }
}
