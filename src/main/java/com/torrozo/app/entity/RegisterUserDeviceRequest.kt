package com.torrozo.app.entity

/**
 * Request body for register/update device for push
 */
data class RegisterUserDeviceRequest (val deviceUdid:String?,
                                      val token:String?,
                                      val platform:String?,
                                      val vendor:String?,
                                      val status: String?
                                      ) {
}
