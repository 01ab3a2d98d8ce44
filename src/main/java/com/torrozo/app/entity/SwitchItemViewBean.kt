/*
 * Pairs a name with an optional icon value and reservation.
 */
package com.torrozo.app.entity

data class SwitchItemViewBean(val icon:Int?,
                              val name:String,
                              val data:ReservationEntity.Reservation?)
