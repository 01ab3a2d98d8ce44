/*
 * Binds bill detail rows to list items, choosing the fields by the holder's view type. Types 1 to
 * 3 bind a refund tag, the bill type and the date, and differ in which amounts they add: type 1
 * has due only, type 2 has due, total and paid, and type 3 has total and paid. Type 4 is a payment
 * row with its creation time and amount. Each amount is converted to Double and formatted with the
 * project id of the same record, and a missing amount passes null instead.
 */
package com.torrozo.app.activity.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.BillDetailViewBean
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.SteyDateUtil

class BillDetailAdapter (layoutResId: Int, data: MutableList<BillDetailViewBean>?) : BaseMultiItemQuickAdapter<BillDetailViewBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BillDetailViewBean) {
        val type = holder.getItemViewType()
        val position = holder.layoutPosition
        // `itemCount` is read once so that type 4 can tell whether this row is the last one in the
        // list.
        val size = itemCount
        // All three bill amounts are parsed up front for every type; each is null when the data or
        // the field itself is null.
        val rentDue = item.data?.dueAmount?.toDouble()
        val totalPrice = item.data?.totalAmount?.toDouble()
        val paidPrice = item.data?.paidAmount?.toDouble()

        when (type) {
            1 -> {
                holder.f(R.id.tv_tag, item.data?.isRefund()?:false)
                holder.h(R.id.tv_tag, mContext.getString(R.string.Invoice_Detail_RefundedLabel))
                holder.h(R.id.tv_rent, item.data?.apartmentBillType)
                holder.h(R.id.tv_date, item.data?.getDateString())
                // A null due amount passes null instead of a formatted value; otherwise the
                // record's `projectId` goes to `formatMoney` along with the amount.
                holder.h(R.id.tv_price, if (rentDue!= null) NumberUtil.formatMoney(rentDue, item.data!!.projectId) else null)
                holder.h(R.id.tv_due_date, SteyDateUtil.formatToPoint(item.data?.dueOn))
            }
            2 -> {
                holder.f(R.id.tv_tag, item.data?.isRefund()?:false)
                holder.h(R.id.tv_tag, mContext.getString(R.string.Invoice_Detail_RefundedLabel))
                holder.h(R.id.tv_rent, item.data?.apartmentBillType)
                holder.h(R.id.tv_date, item.data?.getDateString())
                holder.h(R.id.tv_due_date, SteyDateUtil.formatToPoint(item.data?.dueOn))
                holder.h(R.id.tv_price, if (rentDue!= null) NumberUtil.formatMoney(rentDue, item.data!!.projectId) else null)
                holder.h(R.id.tv_total_price, if (totalPrice!= null) NumberUtil.formatMoney(totalPrice, item.data!!.projectId) else null )
                holder.h(R.id.tv_paid_price, if (paidPrice!= null) NumberUtil.formatMoney(paidPrice, item.data!!.projectId) else null )
            }
            3 -> {
                holder.f(R.id.tv_tag, item.data?.isRefund()?:false)
                holder.h(R.id.tv_tag, mContext.getString(R.string.Invoice_Detail_RefundedLabel))
                holder.h(R.id.tv_rent, item.data?.apartmentBillType)
                holder.h(R.id.tv_date, item.data?.getDateString())
                holder.h(R.id.tv_total_price, if (totalPrice!= null) NumberUtil.formatMoney(totalPrice, item.data!!.projectId) else null  )
                holder.h(R.id.tv_paid_price, if (paidPrice!= null) NumberUtil.formatMoney(paidPrice, item.data!!.projectId) else null  )
            }
            4 -> {
                holder.h(R.id.tv_date, SteyDateUtil.formatInstant(item.payment?.createdAt, DateFormatEnum.StrikeDateTime2))
                val amount = item.payment?.amount?.toDouble()
                holder.h(R.id.tv_price, if (amount != null) NumberUtil.formatMoney(amount, item.payment!!.projectId) else null)
                // Only the final row takes the bottom-shadow drawable and every other row gets
                // plain white; with 5 items, position 4 gets the shadow and positions 0 to 3 are
                // white. Both branches set a background, so a recycled holder never keeps the
                // last-row drawable.
                if (position == size - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.card_ff20_shadow_shape_bottom)
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                }
            }
        }
    }
}
