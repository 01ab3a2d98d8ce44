/*
 * Holds the tv_title text view of a section title row, found once when the holder is created.
 */
package com.torrozo.app.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrozo.app.R

internal class TitleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val title: TextView

    init {
        title = itemView.findViewById(R.id.tv_title)
    }
}
