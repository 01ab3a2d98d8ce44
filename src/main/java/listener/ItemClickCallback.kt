package listener

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Told which item (or child view of an item) of an adapter was clicked.
 */
interface ItemClickCallback {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int)
}
