/*
 * Holds the five views of one class list row, looked up by id once when the holder is built, so
 * binding only sets their content.
 */
package com.torrozo.app.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrozo.app.R

internal class ClassItemViewHolder (
    val root: View
) : RecyclerView.ViewHolder(root) {
    val classNameText: TextView

    val imageView: ImageView

    val minText: TextView

    val calText: TextView

    val levelText: TextView

    init {
        classNameText = root.findViewById(R.id.tv_class_name)
        imageView = root.findViewById(R.id.image)
        minText = root.findViewById(R.id.tv_min)
        calText = root.findViewById(R.id.tv_cal)
        levelText = root.findViewById(R.id.tv_level)
    }
}
