/*
 * Registers a child-view click callback for the given view id on any adapter by wrapping it in an
 * ItemChildClickListener.
 */
package app.adapter.ext

import androidx.annotation.IdRes
import com.chad.library.adapter4.BaseQuickAdapter
import listener.ItemClickCallback as ItemChildClickCallback

fun BaseQuickAdapter<*, *>.addChildClickListener(@IdRes id: Int, callback: ItemChildClickCallback) {
    addOnItemChildClickListener(id, ItemChildClickListener(callback))
}
