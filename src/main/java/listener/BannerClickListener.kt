/*
 * Opens the hotel detail page for the banner project tapped on the home card. The tapped position
 * indexes otherProp.projectList directly, so the banner's pages must line up with that list.
 */
package listener

import com.torrozo.app.entity.BkPreviewRequest
import com.torrozo.app.entity.HomeViewBean
import com.torrozo.app.fragment.adapter.HomeCardAdapter
import com.torrozo.app.utils.SwitchToActivityUtil
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(
    private val otherProp: HomeViewBean.OtherPropBean,
    private val adapter: HomeCardAdapter
) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any?, position: Int) {
        // Throws if projectList is null or the position is past its end; the data argument is not
        // used.
        val projectId = otherProp.projectList!![position].projectId
        SwitchToActivityUtil.navToHotelDetailPage(
            adapter.context,
            BkPreviewRequest.RoomCriteria(1, 2, 0),
            projectId,
            "",
            null,
            null,
            null,
            false,
            "home"
        )
    }
}
