package com.torrozo.app.activity

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.torrozo.app.R
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

// Points the image viewer at the picture shown in the holder's first (mode 0) or second list.
class PreviewSrcViewUpdater : OnSrcViewUpdateListener {
    val mode: Int
    val baseViewHolder: BaseViewHolder?

    constructor(baseViewHolder: BaseViewHolder?, mode:Int) {
        this.mode=mode
        this.baseViewHolder = baseViewHolder
    }

    /**
     * Mode 0 reads recyclerView and other modes read recyclerView1. The iv_pic at position is
     * handed to the viewer as its source view. findViewByPosition returns null for a position that
     * is not laid out, and the viewer then gets no source view.
     */
    override fun onSrcViewUpdate(popupView: ImageViewerPopupView?, position: Int) {
        when(mode){
            0->{
                val rc = baseViewHolder!!.c(
                    R.id.recyclerView) as RecyclerView
                popupView!!.updateSrcView(rc.layoutManager!!.findViewByPosition(position)?.findViewById<ImageFilterView>(R.id.iv_pic))
            }
            else->{
                val rc = baseViewHolder!!.c(
                    R.id.recyclerView1) as RecyclerView
                popupView!!.updateSrcView(rc.layoutManager!!.findViewByPosition(position)?.findViewById<ImageFilterView>(R.id.iv_pic))
            }
        }
    }
}
