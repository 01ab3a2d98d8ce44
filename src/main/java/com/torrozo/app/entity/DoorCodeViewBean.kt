/*
 * Display pair of a door passcode and its room number, both nullable.
 */
package com.torrozo.app.entity

data class DoorCodeViewBean(val passcode: String?,val roomNum: String?)
