/*
 * Sends compressed image files in one POST request as file parameters named "image". The URL
 * carries device info and the headers come from a new ApiClient. The response is handled by an
 * ImageUploadCallback that passes it to PublishBuzzListener(activity, 3).
 */
package com.torrozo.app.activity

import com.lzy.okgo.model.HttpHeaders
import app.api.ApiClient
import callback.ApiCallback as ImageUploadCallback
import java.io.File

class PublishBuzzUploadFunction(val activity: PublishBuzzActivity) : Function1<@JvmWildcard List<File>, Unit> {
    override fun invoke(imagePaths: List<File>) {
        val uploadClient = ApiClient(20)
        val modifyInfoCallback = PublishBuzzListener(activity, 3)
        val url = ApiClient.appendDeviceInfo("https://gateway.service.example/api/app/community/buzz/upload-image")
        val request = http.HttpPostRequest(url)
        request.headers.put(uploadClient.target as HttpHeaders)
        request.params.putFileParams("image", imagePaths)
        val taskImage = ImageUploadCallback(uploadClient, modifyInfoCallback, 2)
        request.execute(taskImage)
    }

}
