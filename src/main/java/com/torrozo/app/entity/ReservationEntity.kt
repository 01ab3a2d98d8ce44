/*
 * Wraps a reservation list response and turns its reservations into switch-list view beans; each
 * parcelable reservation can also check whether it is the primary tenant.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 预定列表结果实体
 */

data class ReservationEntity(val data:Data?):DefaultEntity() {

    data class Data(val reservations: ArrayList<Reservation>?) {
        /**
         * Builds one SwitchItemViewBean per reservation, keeping their order; a null reservation
         * list gives an empty list.
         */
        fun getRoomViewList():ArrayList<SwitchItemViewBean> {
            var roomViewBeanList = arrayListOf<SwitchItemViewBean>()
            reservations?.let{
                for(r:Reservation in reservations){
                    roomViewBeanList.add(SwitchItemViewBean(null, r.spaceName, r))
                }
            }
            return roomViewBeanList
        }
    }

    @Parcelize
    data class Reservation(
        val isPrimaryOccupant: Boolean,
        val projectId: String,
        val reservationId: String,
        val actualCheckInTime: String,
        val reservationNumber: String,
        val spaceId: String,

        val spaceName: String,
        val statusC: String,
        val typeC: String
    ) :Parcelable{
       /**
        * True only when typeC is exactly "tenant" and the occupant is primary; the comparison is
        * case-sensitive.
        */
       fun isPrimaryTenant():Boolean{
           return "tenant"==typeC && isPrimaryOccupant
       }
    }
}
