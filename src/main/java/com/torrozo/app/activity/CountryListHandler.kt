/*
 * Rebuilds the country-code picker list on the looper it is given when message 0 arrives. It
 * parses the JSON held in the activity's selectedCountryCode into countryList and walks each group
 * in the app's language. Along the way it marks the entry matching nationCode as selected and
 * gives each entry a numeric sort key. A sorted copy goes to the adapter, while listItems itself
 * stays in insertion order.
 */
package com.torrozo.app.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.torrozo.app.entity.CountryCodeViewBean
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.LocalManageUtil

class CountryListHandler(val activity: CountryListActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val activity = activity
        val listItems = activity.listItems
        // Only what 0 does anything; other messages are ignored.
        when (msg.what) {
            0 -> {
                val gson = GsonUtil.create()
                activity.countryList = gson.fromJson(activity.selectedCountryCode,  CountryCodeListType().type)
                // listItems must be non-null here, and clearing it keeps repeated messages from
                // stacking duplicate rows.
                listItems!!.clear()
                activity.countryList?.let { it ->
                    for (entity in it) {
                        val size = if (LocalManageUtil.isAppZh(activity)) {
                            entity
                            .value
                            ?.zhCN
                            ?.size
                        } else {
                            entity
                                .value
                                ?.enUS
                                ?.size
                        }
                        // Groups whose list is empty are skipped. A null list gives a null size,
                        // which passes this check but then adds nothing.
                        if (size != 0) {
                            val label = if (LocalManageUtil.isAppZh(activity)) {
                                entity.label?.zhCN
                            } else {
                                entity.label?.enUS
                            }
                            // The common group keeps sort 0
                            if ("General".equals(label) || "常用".equals(label)) {
                                if (LocalManageUtil.isAppZh(activity)) {
                                    entity.value?.zhCN
                                } else {
                                    entity.value?.enUS
                                }?.forEach {
                                    it.sort = 0
                                }
                            }

                            if (LocalManageUtil.isAppZh(activity)) {
                                entity.value?.zhCN
                            } else {
                                entity.value?.enUS
                            }?.forEach {
                                // select is true only for the entry whose code equals the
                                // activity's nationCode.
                                it.select = it.code.equals(activity.nationCode)
                                // Entries already at sort 0 keep it, so the common group stays
                                // ahead. Others sort by their dialling code as a number, for
                                // example "+44" becomes 44. A code that is not an integer once "+"
                                // is removed makes toInt throw.
                                if (it.sort == 0) {
                                    it.sort = 0
                                } else {
                                    it.sort = it.code?.replace("+", "")?.toInt()
                                }

                                listItems.add(
                                    CountryCodeViewBean(
                                        2,
                                        "",
                                        it
                                    )
                                )
                            }
                        }
                    }
                }
                // sortedBy is stable and puts null keys first. After any null-sort entries, the
                // sort-0 common group comes in its original order, then the rest by ascending
                // code. For example, common [+86, +1] with others [+44, +1] displays as +86, +1,
                // +1, +44.
                activity.adapter?.setNewData(listItems!!.sortedBy { it.region?.sort })
            }
        }
    }
}
