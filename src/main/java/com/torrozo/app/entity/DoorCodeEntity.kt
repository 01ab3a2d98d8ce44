/*
 * Response carrying a door passcode inside a nullable data object.
 */
package com.torrozo.app.entity

class DoorCodeEntity :DefaultEntity(){

    var data: DataBean? = null

    class DataBean{
        var passcode: String? = null
    }
}
