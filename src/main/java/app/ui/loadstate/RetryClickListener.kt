package app.ui.loadstate

import android.view.View
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter
import p1.a_2

class RetryClickListener(
    private val adapter: DefaultTrailingLoadStateAdapter,
    private val source: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every source value, zero or not, makes the same adapter.e(a_2.b) call.
        when (source) {
            0 -> adapter.e(a_2.b)
            else -> adapter.e(a_2.b)
        }
    }
}
