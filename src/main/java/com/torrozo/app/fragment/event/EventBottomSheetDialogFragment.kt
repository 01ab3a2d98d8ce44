/*
 * Shows a bottom sheet of circular avatars in a seven-column grid. The avatars come from a
 * serializable list passed under the "data" argument key. The close icon dismisses the sheet. Each
 * grid item gets an item-click listener. The adapter gets data only when the list is non-empty.
 */
package com.torrozo.app.fragment.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.impl.d
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrozo.app.R
import com.torrozo.app.base.BaseFullBottomSheetFragment
import com.torrozo.app.entity.Initiator

class EventBottomSheetDialogFragment : BaseFullBottomSheetFragment() {
    var pictureAdapter: PictureAdapter? = null
    var pictures: ArrayList<Initiator>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_event_bottom_sheet_dialog, container, false)
        if (arguments != null) {
            // The cast fails at runtime if "data" holds something other than an ArrayList.
            pictures = requireArguments().getSerializable("data") as ArrayList<Initiator>?
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val tvClose = view.findViewById<ImageView>(R.id.iv_close)
        tvClose.setOnClickListener { dismiss() }
        // Seven columns per row, so 15 pictures fill three rows (7 + 7 + 1).
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        pictureAdapter = PictureAdapter(this, R.layout.item_pic)
        pictureAdapter!!.bindToRecyclerView(recyclerView)
        // Item clicks on a picture
        pictureAdapter?.setOnItemClickListener(d(this, 18))
        // A null or empty list leaves the adapter without data, so the grid shows nothing.
        if (pictures != null && !pictures!!.isEmpty()) {
            pictureAdapter!!.setNewData(pictures)
        }
        topOffset = 800
        return view
    }
}
