/*
 * Updates the account screen from three callbacks: a language picker result from the Activity
 * Result API, an account fetch returning a MyAccountResponse, and an error path. onData stores the
 * response data in activity.accountData and then fills the binding's text views from it, masking
 * the first mobile and email contact methods it finds. onActivityResult writes the chosen
 * language's native name. onError dismisses the UiUtils loading state and shows a failure dialog.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import callback.DataCallback
import callback.ErrorCallback
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityMyAccountBinding
import com.torrozo.app.entity.MyAccountResponse
import com.torrozo.app.entity.PreferredLanguage
import com.torrozo.app.utils.UiUtils
import app.text.StringFormatter

class MyAccountCallback(private val activity: MyAccountActivity) : DataCallback<Any>, ErrorCallback<Any>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        // If the result has no data intent or no "data" parcelable extra, the displayed language
        // stays unchanged.
        val preferredLanguage = result?.data?.getParcelableExtra<PreferredLanguage>("data")
        if (preferredLanguage != null) {
            val binding = activity.binding as ActivityMyAccountBinding
            binding.i.text = preferredLanguage.nativeName
        }
    }

    override fun onData(o: Any) {
        val response = o as MyAccountResponse
        activity.accountData = response?.data
        val data = activity.accountData
        // When the response carries no data, no views are touched, but accountData has already
        // been set to null.
        if (null != data) {
            val binding = activity.binding as ActivityMyAccountBinding
            val d: TextView = binding.d
            d.setText(String.format(activity.getString(R.string.MyAccount_AccountNoHint), activity.accountData?.userNumber as Any?))
            val g: TextView = binding.g
            g.setText(activity.accountData?.firstName)
            val j1: TextView = binding.j
            j1.setText(activity.accountData?.lastName)
            val h: TextView = binding.h
            h.setText(activity.accountData?.joinedOn)
            val k: TextView = binding.k
            var mobile: String? = null;
            activity.accountData?.let{
                it.contactMethods?.let{
                    // Only the first contact method whose _type is "mobile" is used; any later
                    // ones are ignored.
                    for (cm in it) {
                        if (cm._type == "mobile") {
                            mobile = cm.mobile;
                            break;
                        }
                    }
                }
            }
            if(TextUtils.isEmpty(mobile)){
                k.setText(activity.getString(R.string.Hint_ToBeAdded))
            }else {
                var length:Int = -1;
                var mobileHide1 = "";
                var mobileHide2 = "";
                var mobileHide3 = "";
                mobile?.let{
                    length = it.length
                }
                // The mask keeps the first three and last three characters. For "12345678901"
                // (length 11), length becomes 8, giving "123", "*****" and "901", which are passed
                // to StringFormatter.format.
                length -= 3;
                mobileHide1 = mobile?.substring(0, 3)!!.toString()
                mobileHide3 = mobile?.substring(length, mobile!!.length)!!.toString()
                mobileHide2 = "*****";
                var cMobile = StringFormatter.format(mobileHide1, mobileHide2, mobileHide3)
                k.setText(cMobile)
            }
            // A missing value shows the to-be-added hint in color_ff4; a masked value uses
            // color_6d.
            k.setTextColor(ContextCompat.getColor(activity, if (TextUtils.isEmpty(mobile)) R.color.color_ff4 else R.color.color_6d))
            val f1: TextView = binding.f
            var email: String? = null;
            activity.accountData?.let{
                it.contactMethods?.let{
                    for (cm in it) {
                        if (cm._type == "email") {
                            email = cm.email;
                            break;
                        }
                    }
                }
            }
            if(TextUtils.isEmpty(email)){
                f1.setText(activity.getString(R.string.Hint_ToBeAdded))
            }else {
                var length:Int = -1;
                var emailHide1 = "";
                var emailHide2 = "";
                var emailHide3 = "";
                email?.let{
                    length = email!!.indexOf("@");
                }
                emailHide1 = email?.substring(0, 1)!!.toString()
                emailHide3 = email?.substring(length, email!!.length)!!.toString()
                emailHide2 = "*****";
                var cEmail = StringFormatter.format(emailHide1, emailHide2, emailHide3)
                f1.setText(cEmail)
            }
            //设置颜色
            f1.setTextColor(ContextCompat.getColor(activity, if (TextUtils.isEmpty(email)) R.color.color_ff4 else R.color.color_6d))

        }
    }

    override fun onError(o: Any) {
        // The loading indicator is cancelled first. The dialog always uses the delete-failure
        // title and tip, whatever error value arrives.
        UiUtils.cancel()
        val confirmMessageDialog = ConfirmMessageDialog(activity,
                R.style.transparentFrameWindowStyle)
        confirmMessageDialog.setTitle(activity.getString(R.string.MyAccount_DeleteFailPop_Title))
        confirmMessageDialog.setMessage(activity.getString(R.string.MyAccount_DeleteFailPop_Tip))
        confirmMessageDialog.setConfirm(activity.getString(R.string.Button_Ok2))
        confirmMessageDialog.show()
    }

}
