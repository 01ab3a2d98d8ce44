/*
 * Drops down a list of currency accounts, each showing its upper-cased currency and formatted
 * balance, and leaves out any account flagged select. onCreate builds the adapter, a vertical
 * layout and a 10dp spacing decoration, and then supplies the filtered data. Tapping a row closes
 * the popup and passes that account to the optional OnSelectListener. onShow and onDismiss rotate
 * the optional arrow image so it follows the open state.
 */
package com.torrozo.app.widget

import android.view.View
import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.torrozo.app.R
import com.torrozo.app.entity.WalletBalanceEntity.CurrencyAccount
import com.torrozo.app.utils.ImageTools
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.ScreenUtil

class CurrencyPop(
    val ctx: Context,
    val list: List<CurrencyAccount>?,
    val ivArrow: ImageView?,
    private val selectListener: OnSelectListener?
) :
    PartShadowPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_currency
    }

    override fun onCreate() {
        super.onCreate()

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        // The adapter starts with null data, and rows arrive only through setNewData at the end of
        // onCreate.
        val adapter = object :
            BaseQuickAdapter<CurrencyAccount, BaseViewHolder>(R.layout.item_currency, null) {
            override fun convert(helper: BaseViewHolder, item: CurrencyAccount) {
                helper.h(R.id.tv_currency, item.currency.uppercase())
                helper.h(R.id.tv_num, NumberUtil.formatMoney(item.balance))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                ScreenUtil.dip2px(recyclerView.context, 10f),
                false
            )
        )
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClicked(this, adapter, view, position) }

        // Only currencies other than the selected one are offered
        adapter.setNewData(list?.filter {
            !it.select
        })
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * The arrow is rotated before the superclass callback in both onShow and onDismiss, with true
     * passed on dismiss and false on show.
     */
    override fun onDismiss() {
        ivArrow?.let { ImageTools.rotateArrow(it, true) }
        super.onDismiss()
    }

    override fun onShow() {
        ivArrow?.let { ImageTools.rotateArrow(it, false) }
        super.onShow()
    }

    /**
     * onSelect never receives an account flagged select, because those rows are filtered out
     * before display.
     */
    interface OnSelectListener {
        fun onSelect(currency: CurrencyAccount)
    }

    companion object {
        /** A currency row click, as the popup's own item listener handles it. */
        @JvmStatic
        fun onItemClicked(popup: CurrencyPop, adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) = with(popup) {
            // The popup is dismissed before the row is read. position indexes the adapter's
            // filtered data, not the list passed to the constructor.
            dismiss()
            val item = adapter.getItem(position) as CurrencyAccount
            selectListener?.onSelect(item)
        }
    }
}
