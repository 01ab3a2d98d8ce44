package app.adapter.ext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import listener.ItemClickCallback

/**
 * Hands an adapter's item-child clicks on to an [ItemClickCallback].
 */
class ItemChildClickListener<T : Any>(private val callback: ItemClickCallback) :
    BaseQuickAdapter.OnItemChildClickListener<T> {
    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        callback.onItemClick(adapter, view, position)
    }
}
