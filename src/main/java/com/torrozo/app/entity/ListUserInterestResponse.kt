/*
 * Models a user-interest list response and lets callers ask whether an interest id is present.
 */
package com.torrozo.app.entity

data class ListUserInterestResponse(
    val data: Data?
): DefaultEntity() {
    data class Data(
        val userInterests: ArrayList<UserInterest>?
    ) {
        /**
         * Linear scan returning true on the first matching userInterestId; a null or empty list
         * yields false.
         */
        fun haveInterestById(id:String):Boolean{
            userInterests?.let {
                if(it.isEmpty())
                    return false
                else{
                    for(item in it){
                        if(item.userInterestId==id)
                            return true
                    }
                }
            }
            return false
        }
    }

    data class UserInterest(
        val userInterestId: String,
        val code: String,
        val title: String
    )
}
