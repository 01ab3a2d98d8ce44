/*
 * Supplies one section of a sectioned list. The header shows the given title, and each
 * SteyFitViewBean is bound into an item_stey_fit card. Tapping a card hands that bean to the
 * activity's navToStreamYoga. A null items list gives a section with no rows.
 */
package com.torrozo.app.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrozo.app.R
import com.torrozo.app.entity.SteyFitViewBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.widget.SectionedRecyclerViewAdapter.SectionParameters
import com.torrozo.app.widget.SectionedRecyclerViewAdapter.StatelessSection

/*
* SteyFit卡片
* */
class SteyFitSection(
    private val activity: SteyFitActivity,
    resId: Int,
    private val title: String,
    private val items: ArrayList<SteyFitViewBean>?
) : StatelessSection(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_stey_fit)
        .headerResourceId(resId)
        .build()
) {
    override fun getContentItemsTotal(): Int = items?.size ?: 0

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = TitleViewHolder(view)

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        ClassItemViewHolder(view)

    /**
     * The title is set only when the holder is a TitleViewHolder; any other holder is left
     * untouched.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) =
        if (holder is TitleViewHolder) holder.title.setText(title) else Unit

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ClassItemViewHolder
        // 校验 item 是否为空
        val item = items?.get(position)
        // A null entry, or a null items list, leaves the recycled view with whatever it showed
        // before.
        if (item == null) {
            return
        }
        GlideUtil.displayCenterImage(activity, item.image, viewHolder.imageView)
        // calCount and minute are inserted into localized format templates rather than shown as
        // raw numbers.
        viewHolder.calText.setText(
            String.format(
                activity.getString(R.string.SteyFit_NumOfCalHint),
                item.calCount
            )
        )
        viewHolder.levelText.text = item.level
        viewHolder.classNameText.text = item.className
        viewHolder.minText.setText(
            String.format(
                activity.getString(R.string.SteyFit_NumOfMinHint),
                item.minute
            )
        )
        viewHolder.root.setOnClickListener {
            // The lambda captures this row's bean, so each card navigates with its own item.
            activity.navToStreamYoga(item)
        }
    }

}
