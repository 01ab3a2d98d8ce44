/*
 * Runs a face-photo capture screen. On start it fetches the saved face image. It then shows a
 * camera preview inside the layout's root view, captures a photo, compresses it with Luban and
 * uploads it as a multipart "image" field. The integer cameraState ties the methods together:
 * takePhoto reads it to decide whether the button opens the camera, captures or uploads, and
 * resetCamera sets it to 2 once a fresh preview runs. onPause releases the camera and onResume
 * rebuilds it through resetCamera after a permission check, while ItemList events from EventBus
 * trigger further permission requests.
 */
package com.torrozo.app.activity

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.api.ApiClient
import callback.ApiCallback
import com.blankj.utilcode.util.b
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityFaceRecognitionBinding
import com.torrozo.app.entity.FaceImageEntity
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CircleCamera.CameraPreview
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import app.event.ItemList
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import http.HttpPostRequest
import http.HttpRequest
import top.zibin.luban.Luban

/**
 * 刷脸认证
 *
 */
class VerificationPhotoActivity : BaseVBActivity<ActivityFaceRecognitionBinding>() {

    @JvmField val handler = b(this, Looper.getMainLooper(), 9)
    /**
     * Read by takePhoto and onResume: 0 before initViews, 1 until the camera is first opened, 2
     * while a live preview waits for capture; 3 and 4 are tested but never assigned in this class.
     */
    var cameraState = 0
    var cameraPreview: CameraPreview? = null
    var photoPath: String? = null
    @JvmField var compressedPath: String? = null
    /**
     * Kept so onDestroy can dispose an unfinished compress-and-upload chain rather than let it
     * call back into a destroyed activity.
     */
    var compressSubscription: LambdaSubscriber<*>? = null


    /**
     * Loads the saved face image; the response is parsed into FaceImageEntity and passed to
     * FaceVerificationListener with argument 1, while failures go to MultiCallbackListener(19).
     */
    override fun initData() {
        val apiClient = ApiClient(20)
        val onSuccess = FaceVerificationListener(this@VerificationPhotoActivity, 1)
        val onError = MultiCallbackListener(19)
        val url = "https://gateway.hotel-app.example" + "/api/app" + "/me/setting/get-face-image"
        val request = HttpRequest(url)
        request.headers.put(apiClient.headers as HttpHeaders)
        apiClient.sendRequest(request, onSuccess, onError, FaceImageEntity::class.java, true)
    }

    override fun createBinding(): ActivityFaceRecognitionBinding {
        return ActivityFaceRecognitionBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives
        // ItemList events.
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        cameraState = 1
        // The permission state is read once here and captured by both button listeners, so later
        // grants made while the screen stays open do not change the value they hold.
        val permissionState = PermissionUtils.getAuthorizeStaus(this, Manifest.permission.CAMERA)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnTakePhoto.setOnClickListener(
            CameraPermissionClickListener(permissionState, this@VerificationPhotoActivity, 0)
        )
        binding.btnRetake.setOnClickListener(
            CameraPermissionClickListener(permissionState, this@VerificationPhotoActivity, 1)
        )
    }

    /**
     * Builds a preview from scratch. The previous camera is released and the root view cleared
     * first, so only one preview holds the camera. The photo paths are dropped so a retake cannot
     * upload an old file.
     */
    fun resetCamera() {
        if (cameraPreview != null) {
            cameraPreview!!.releaseCamera()
        }
        binding.rootLayout.removeAllViews()
        photoPath = null
        compressedPath = null
        binding.rootLayout.visibility = View.VISIBLE
        binding.ivFrame.visibility = View.GONE
        binding.btnRetake.visibility = View.GONE
        binding.btnTakePhoto.setEnabled(true)
        binding.btnTakePhoto.setText(R.string.Setting_FacialRecognition_TakeBtn)
        binding.btnTakePhoto.setBackgroundResource(R.drawable.corner_200_6d)
        // State 2 makes the next button press capture instead of reopening the camera.
        cameraState = 2
        cameraPreview = CameraPreview(this)
        binding.rootLayout.setCameraPreview(cameraPreview)
        binding.rootLayout.startView()
        if ((cameraPreview != null)) {
            // Capture results go to FaceVerificationListener with argument 0.
            cameraPreview!!.setCameraListener(FaceVerificationListener(this@VerificationPhotoActivity, 0))
        }
    }

    /**
     * Example: in state 1 or 3 a press opens the camera via resetCamera, and in state 2 it
     * triggers one capture. Any other state uploads photoPath, or closes the screen when photoPath
     * is null or empty.
     */
    fun takePhoto() {
        val state = cameraState
        if (state == 1 || state == 3) {
            resetCamera()
            return
        } else if (cameraState == 2) {
            // The flag is cleared right after captureImage so a second tap cannot start another
            // capture while the first is pending.
            if (cameraPreview!!.safeToTakePicture) {
                cameraPreview!!.captureImage()
                cameraPreview!!.safeToTakePicture = false
            }
            return
        }
        // The same flag also holds back the upload branch until it is true again.
        if (!cameraPreview!!.safeToTakePicture) {
            return
        }
        val picturePath: String? = this.photoPath
        if (TextUtils.isEmpty(picturePath)) {
            finish()
            return
        }
        // On the error path below, UiUtils.cancel hides this progress dialog again.
        UiUtils.showProgress(this)
        val paths: ArrayList<String?> = ArrayList<String?>()
        paths.add(picturePath)
        // compress off the main thread, then upload the result
        compressSubscription = Flowable.just(paths)
            .observeOn(Schedulers.io())
            .map { list -> Luban.with(this@VerificationPhotoActivity).load(list).get() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ compressed ->
                val apiClient = ApiClient(20)
                // Runs on the main thread after Luban has done its blocking compression on the io
                // scheduler. The compressed files are posted as the "image" parameter, and the
                // response is routed through ApiCallback to FaceVerificationListener with argument
                // 2.
                val onUploaded = FaceVerificationListener(this@VerificationPhotoActivity, 2)
                val url = ApiClient.formatUrl(
                    ApiClient.formatUrl(
                        "https://gateway.hotel-app.example" + "/api/app" + "/me/setting/upload-face-image"
                    )
                )
                val post = HttpPostRequest(url)
                post.headers.put(apiClient.headers as HttpHeaders)
                post.params.putFileParams("image", compressed)
                post.execute(ApiCallback(apiClient, onUploaded, 0))
            }, { UiUtils.cancel(); finish() }) as LambdaSubscriber<*>
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Disposing keeps a pending compression from delivering results after the activity is
        // gone.
        if ((compressSubscription != null)) {
            compressSubscription!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * Runs on the main thread; the event's prefix is passed as the permissions to request, and the
     * outcome goes to PermissionResultHandler together with the original event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        PermissionUtils.requestPermission(
            this@VerificationPhotoActivity,
            event.prefix,
            PermissionResultHandler(event, this@VerificationPhotoActivity, 5)
        )
    }

    /**
     * Camera and root-layout resources are released on every pause; onResume rebuilds them through
     * resetCamera.
     */
    override fun onPause() {
        super.onPause()
        if (cameraPreview != null) {
            cameraPreview!!.releaseCamera()
        }
        binding.rootLayout.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so PermissionUtils can process grant results for the requests it issued.
        PermissionUtils.onRequestPermissionsResult(
            this, requestCode, permissions, grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        val i = cameraState
        // State 1 means no preview has been opened yet, so there is nothing to restore; states 2
        // to 4 reopen the camera after a pause.
        if (i != 2 && i != 3 && i != 4) {
            return
        }
        val permissionState = PermissionUtils.getAuthorizeStaus(this, Manifest.permission.CAMERA)
        // Permission state 0 rebuilds the preview directly; 1 or 3 show PermissionPop tagged
        // "start_camera"; any other value shows PermissionToSettingPop.
        if (permissionState == 0) {
            resetCamera()
        } else if (permissionState == 1 || permissionState == 3) {
            val popupInfo = PopupInfo()
            val popupView: BasePopupView = PermissionPop(
                this@VerificationPhotoActivity, Manifest.permission.CAMERA, "start_camera"
            )
            popupView.popupInfo = popupInfo
            popupView.show()
        } else {
            val popupInfo = PopupInfo()
            val popupView: BasePopupView = PermissionToSettingPop(
                this@VerificationPhotoActivity, Manifest.permission.CAMERA
            )
            popupView.popupInfo = popupInfo
            popupView.show()
        }
    }

companion object {
        const val defaultCode: Int = 0
    }
}
