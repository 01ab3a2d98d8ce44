package listener

import com.torrozo.app.fragment.adapter.HomeCardAdapter

// Lays the community space banner out again once its pages have been rebound with new data; the
// source only tells the call sites apart (0 from convert, 1 from a payload bind).
class CommunitySpaceRefreshRunnable(private val adapter: HomeCardAdapter, private val source: Int) : Runnable {

    override fun run() {
        adapter.banner?.requestLayout()
    }
}
