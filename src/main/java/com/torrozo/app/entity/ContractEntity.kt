/*
 * Response model for contracts, with helpers that turn each contract's dates, statusType and
 * entitleType into display values. statusType picks the status color and whether the status text
 * is shown. entitleType "digital", combined with statusType, controls the button and signing
 * checks, and isShowLine builds on isShowBtn plus hasPaidExtension.
 */
package com.torrozo.app.entity

import android.content.Context
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil

data class ContractEntity(val data: Data?) : DefaultEntity() {
    data class Data(val contracts: List<Contract>?)
    data class Contract(
        val apartmentContractId: String?,
        val projectId: String?,
        val projectName: String?,
        val reservationId: String?,
        val status: String?,
        val statusType: String?,
        val roomTypePictureUrl : String?,
        val roomTypeName: String?,
        val startOn: String?,
        val endOn: String?,
        val monthlyRate: Double,
        val entitleType: String?,
        val showExtensionButton: Boolean,
        val hasPaidExtension: Boolean,
        val pendingExtension: PendingExtension?,
    ) {
        fun getDateString(): String {
            // Joins the start and end dates, each formatted by formatToPoint, with a hyphen.
            return "${SteyDateUtil.formatToPoint(startOn)}-${SteyDateUtil.formatToPoint(endOn)}"
        }

        fun getStatusColor(context: Context): Int {
            val completedColor = ContextCompat.getColor(context, R.color.color_3f)
            val activeColor = ContextCompat.getColor(context, R.color.color_6d)
            val expiredColor = ContextCompat.getColor(context, R.color.text_80)
            // Only "emitted" and "active" have their own colors. A null statusType or any other
            // value, such as "signed", gets the third color.
            return when (statusType) {
                "emitted" -> completedColor
                "active" -> activeColor
                else -> expiredColor
            }
        }

        fun getStatusString(): String? {
            // Returns null to hide the label only for a manual contract that is emitted. An
            // emitted contract with entitleType "digital" still returns status.
            if (statusType == "emitted"
             && ("manual" == entitleType)) {
                return null
            }
            return status
        }

        private fun isDigital() : Boolean {
            return "digital" == entitleType
        }

        fun isShowBtn() : Boolean {
            // True for digital contracts that are emitted, signed, active or completed, and false
            // whenever entitleType is not "digital".
            return isDigital() && ("emitted" == statusType || "signed" == statusType || "active" == statusType|| "completed" == statusType)
        }

        fun isShowLine(): Boolean {
            return isShowBtn() || hasPaidExtension
        }

        fun isSign() : Boolean {
            // A subset of isShowBtn that holds only for digital contracts still in "emitted".
            return isDigital() && ("emitted" == statusType)
        }
    }
    data class PendingExtension(val extensionId: String)
}
