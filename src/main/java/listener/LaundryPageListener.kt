/*
 * Posts an EventBus notice when the banner settles on a laundry space page. Only page selection is
 * handled; both scroll callbacks do nothing.
 */
package listener

import org.greenrobot.eventbus.EventBus
import app.event.TextWithCount
import com.torrozo.app.entity.HomeViewBean
import com.youth.banner.listener.OnPageChangeListener

class LaundryPageListener(private val communitySpace: HomeViewBean.CommunitySpaceBean?) : OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Skips when the list is missing or has no entry at this position, for example position 3
        // with three spaces.
        if (communitySpace?.spaceList != null && communitySpace.spaceList.size > position) {
            val spaceName: String?
            val spaceCategory: String?

            val spaceList = communitySpace.spaceList

            // Destructuring takes the entry's first two components as its name and category.
            val (spaceName1, spaceCategory1) = spaceList[position]
            spaceName = spaceName1
            spaceCategory = spaceCategory1

            // The match ignores case, and a null category never matches.
            if ("Laundry".equals(spaceCategory, ignoreCase = true)) {
                // The name must be non-null here or the !! throws; count carries the page
                // position.
                EventBus.getDefault().post(TextWithCount().apply {
                    text = spaceName!!
                    count = position
                })
            }
        }
    }
}
