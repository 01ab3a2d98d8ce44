/*
 * Click listener for a retry control that sets a trailing load-state adapter to LoadState.Loading.
 * The file-level suppressions let it reach library members that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.loadstate

import android.view.View
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState

class RetryClickListener(
    private val adapter: DefaultTrailingLoadStateAdapter,
    private val source: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every source value, zero or not, sets the same Loading state.
        when (source) {
            0 -> adapter.loadState = LoadState.Loading
            else -> adapter.loadState = LoadState.Loading
        }
    }
}
