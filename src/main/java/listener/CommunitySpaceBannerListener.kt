package listener

import android.content.Intent
import com.torrozo.app.activity.SpaceRoomDetailActivity
import com.torrozo.app.entity.ListSpaceResponse
import com.torrozo.app.fragment.adapter.HomeCardAdapter
import com.youth.banner.listener.OnBannerListener

// Opens the detail page of the community space whose banner page was tapped.
class CommunitySpaceBannerListener(private val adapter: HomeCardAdapter) : OnBannerListener<ListSpaceResponse.Space> {

    override fun OnBannerClick(data: ListSpaceResponse.Space?, position: Int) {
        val context = adapter.context
        context.startActivity(Intent(context, SpaceRoomDetailActivity::class.java).putExtra("data", data))
    }
}
