package com.torrozo.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.core.BottomPopupView
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.UiUtils
import com.warkiz.widget.IndicatorSeekBar
import app.event.ShowSuccessPopData
import org.json.JSONObject
import seek.SeekChangeListener
import seek.SeekState

/**
 *
 * 使用钱包支付
 */
@SuppressLint("ViewConstructor")
class PayWalletPop(
    ctx: Context,
    private val walletBalance: String?,
    private val dueAmount: String?,
    val billId: String?,
    val projectId: String?
) : BottomPopupView(ctx) {
    private lateinit var iv_close: ImageView
    private lateinit var et_money: EditText
    private lateinit var tv_wallet_balance: TextView
    private lateinit var tv_invalid: TextView
    private lateinit var seekbar: IndicatorSeekBar
    private lateinit var btn_confirm: TextView
    private lateinit var tv_currency: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_wallet
    }

    override fun onCreate() {
        super.onCreate()

        iv_close = findViewById<ImageView>(R.id.iv_close)
        et_money = findViewById<EditText>(R.id.et_money)
        tv_wallet_balance = findViewById<TextView>(R.id.tv_wallet_balance)
        tv_invalid = findViewById<TextView>(R.id.tv_invalid)
        seekbar = findViewById<IndicatorSeekBar>(R.id.seekbar)
        btn_confirm = findViewById<TextView>(R.id.btn_confirm)
        tv_currency = findViewById<TextView>(R.id.tv_currency)

        iv_close.setOnClickListener { onFirstButtonClick(this, it) }

        val balance = if (TextUtils.isEmpty(walletBalance)) {
            0.0
        } else {
            walletBalance!!.toDouble()
        }

        var total = if (TextUtils.isEmpty(dueAmount)) {
            0.0
        } else {
            dueAmount!!.toDouble()
        }

        if (total > balance) {
            total = balance
        }

        seekbar.isEnabled = balance != 0.0

        tv_wallet_balance.text = NumberUtil.formatMoneyWithoutCurrency(balance)

        btn_confirm.setOnClickListener { onSecondButtonClick(this, it) }

        et_money.filters = arrayOf<InputFilter>(CashierInputFilter())
        et_money.setText("0.00")
        val allProjects = SessionAccessor.getAllProjects()
        val currencyCode = allProjects?.find { it.projectId == projectId }?.currency?.uppercase()
        tv_currency.text = currencyCode
        tv_currency.visibility = if (TextUtils.isEmpty(currencyCode)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        seekbar.setOnSeekChangeListener(object : SeekChangeListener {
            override fun onSeeking(seekParams: SeekState?) {
                val progress = seekParams?.progress ?: 0
                val number = if (progress == 100) {
                    total
                } else {
                    (total * progress / 100).toInt()
                }

                val money = NumberUtil.formatMoney(number.toString())
                if (seekParams?.fromUser == true) {
                    et_money.setText(money)
                    et_money.setSelection(money.length)
                }
            }


            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

        })

        et_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!seekbar.isEnabled) {
                    return
                }

                if (TextUtils.isEmpty(editable) || editable.toString()
                        .toDouble() == 0.0
                ) {
                    btn_confirm.setBackgroundResource(R.drawable.corner_200_d0)
                    btn_confirm.isEnabled = false
                    tv_invalid.visibility = View.VISIBLE
                    seekbar.setProgress(0F)

                    return
                }

                val f = (editable.toString().toDouble() * 100 / total).toFloat()
                if (f > 100) {
                    btn_confirm.setBackgroundResource(R.drawable.corner_200_d0)
                    btn_confirm.isEnabled = false
                    tv_invalid.visibility = View.VISIBLE
                    seekbar.setProgress(100F)
                } else {
                    btn_confirm.setBackgroundResource(R.drawable.corner_200_6d)
                    btn_confirm.isEnabled = true
                    tv_invalid.visibility = View.GONE
                    seekbar.setProgress(f)
                }
            }

        })
    }

    private fun postHttp() {
        val amount = et_money.text.toString().toDouble()
        UiUtils.showProgress(context)
        val params = hashMapOf<String, Any?>("billId" to billId, "projectId" to projectId)
        params["amount"] = amount
        ApiClient(20).postJson(
            "https://gateway.app.example" + "/api/app" + "/me/invoice/wallet-payment-create",
            { onPayData(this, it) },
            {
                UiUtils.cancel()
            },
            DefaultEntity::class.java,
            JSONObject(params).toString(),
            true,
            true
        )
    }


    companion object {
        /** The close icon. */
        @JvmStatic
        fun onFirstButtonClick(popup: PayWalletPop, v: View?) {
            popup.dismiss()
        }

        /** Confirm: pays from the wallet. */
        @JvmStatic
        fun onSecondButtonClick(popup: PayWalletPop, v: View?) {
            popup.postHttp()
        }

        /** The payment's success, as postHttp's callback handles it. */
        @JvmStatic
        fun onPayData(popup: PayWalletPop, entity: DefaultEntity?) = with(popup) {
            UiUtils.cancel()
            dismiss()
            EventBus.getDefault().post(ShowSuccessPopData())
        }

        /** The payment's failure: nothing happens. */
        @JvmStatic
        fun onPayError(entity: DefaultEntity?) {
        }
    }
}
