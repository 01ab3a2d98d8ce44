/*
 * Uploads compressed event images as one multipart POST that carries the client's headers, with
 * every file under the "image" field; the response goes through ApiCallback to CreateEventCallback
 * with code 3.
 */
package com.torrozo.app.activity

import app.api.ApiClient
import callback.ApiCallback
import com.lzy.okgo.model.HttpHeaders
import http.HttpPostRequest as PostRequest
import java.io.File

class UploadEventImages(private val activity: CreateEventActivity) : (List<File>) -> Unit {
    override fun invoke(compressFiles: List<File>) {
        val client = ApiClient(20)
        val callback = CreateEventCallback(activity, 3)
        val url = ApiClient.buildUrl("https://gateway.example" + "/api/app" + "/community/event/upload-image")
        val request = PostRequest(url)
        val headers: HttpHeaders = client.headers
        request.headers(headers)
        // All files share the one field name "image" rather than getting indexed names.
        request.addFileParams("image", compressFiles)
        request.execute(ApiCallback(client, callback, 1))
    }
}
