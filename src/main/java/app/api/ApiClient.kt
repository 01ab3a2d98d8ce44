/*
 * Turns app calls into gateway requests and their JSON replies into entity objects. Each endpoint
 * method builds a url with api and chooses one of three request kinds: a GET with query
 * parameters, a JSON POST through postRequest, or a multipart upload. That request goes to
 * sendRequest, which fills in this client's headers and tag and attaches a JsonCallback for the
 * wanted class. JsonCallback treats an envelope whose success is false, or whose numeric status is
 * 400 or more, as an error; otherwise it hands the parsed object to the data callback. Every
 * failure path ends in fail, which may toast and then calls the error callback. The token and user
 * id come from the companion's providers; while those are unset, no Authorization header or added
 * userId appears.
 */
package app.api

import android.app.Application
import android.os.Build
import android.widget.Toast
import callback.AbsCallback
import callback.ErrorCallback
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.entity.AddUserBiographyQuestionResponse
import com.torrozo.app.entity.BkProjectListEntity
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.ContractExtensionCreatePaymentResponse
import com.torrozo.app.entity.ContractExtensionGetResponse
import com.torrozo.app.entity.CreatePaymentResponse
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.GenerateBiographyResponse
import com.torrozo.app.entity.GetAccountPrivacyConsentResponse
import com.torrozo.app.entity.GetAvatarResponse
import com.torrozo.app.entity.GetBillPaymentResponse
import com.torrozo.app.entity.GetNotificationUnReadCountResponse
import com.torrozo.app.entity.GetTemplateAvailableFieldResponse
import com.torrozo.app.entity.InfoFaqResponse
import com.torrozo.app.entity.ListCanceledRerentResponse
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.entity.ListLoginOptionResponse
import com.torrozo.app.entity.OngoingSurveyResponse
import com.torrozo.app.entity.PayResultEntity
import com.torrozo.app.entity.PaymentStatusEntity
import com.torrozo.app.entity.PopupEntity
import com.torrozo.app.entity.PrePaymentResponse
import com.torrozo.app.entity.RerentServiceFeeResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.entity.SearchUserBiographyQuestionResponse
import com.torrozo.app.entity.SetProfileRequest
import com.torrozo.app.entity.SteyPlusCreateOnlinePaymentResponse
import com.torrozo.app.entity.SteyPlusGetBillPaymentResponse
import com.torrozo.app.entity.SteyPlusListMyOrderResponse
import com.torrozo.app.entity.UploadGalleryImageResponse
import com.torrozo.app.entity.UploadImageResponse
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.entity.UserAgreementRequest
import com.torrozo.app.entity.UserInfoResponse
import http.CacheRequest
import http.DismissRunnable
import http.HttpPostRequest
import http.HttpRequest
import http.HttpStatusException
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.LinkedList
import java.util.Locale

/**
 * The app's gateway client: builds each request (the app's own hosts, the session token and the
 * device headers), sends it through the request builders of package `http`, parses the JSON
 * envelope into the entity class and calls back on the main thread: the data callback when the
 * envelope says success, the error callback otherwise (also for HTTP and network failures).
 * The gateway host is replaced, when configured, by http.GatewayInterceptor.
 */
class ApiClient @JvmOverloads constructor(@JvmField val requestTag: Int = 20) {

    /** Headers of this client: device and language headers plus the session token when known. */
    @JvmField
    val headers: HttpHeaders = defaultHeaders()

    /**
     * The same headers for the callers that read them as `target`; the instance from
     * [getInstance] holds the picture-selection configs here instead.
     */
    @JvmField
    var target: Any = headers

    /** The last selection config held by the [getInstance] instance. */
    val lastItem: Any?
        get() = (target as? LinkedList<*>)?.peekLast()

    /** Callback of a single result (used by permission requests). */
    interface DataCallback<T> {
        // This nested interface is not the callback.DataCallback that the senders take, which
        // deliver through onData; it only declares onSuccess.
        fun onSuccess(result: T)
    }

    // ---- generic senders --------------------------------------------------------------------

    /** Sends a prepared request and delivers its parsed envelope. */
    @JvmOverloads
    fun <T> sendRequest(
        request: CacheRequest,
        data: callback.DataCallback<in T>?,
        error: ErrorCallback<in DefaultEntity>?,
        clazz: Class<T>,
        showError: Boolean = true
    ) {
        // The client's headers fill in what the caller did not set; the caller's ones stay.
        for ((key, value) in headers.headersMap) {
            // Only keys missing from the request are copied, so a header the caller set, such as
            // its own Authorization, wins over this client's.
            if (request.headers.get(key) == null) {
                request.headers.put(key, value)
            }
        }
        // A tag the caller gave is kept; otherwise the request gets requestTag, which is 20 unless
        // the constructor was given another value.
        if (request.tag == null) {
            request.tag = requestTag
        }
        // showError travels inside the callback, so whether a failure toasts is decided per
        // request, not per client.
        request.execute(JsonCallback(clazz, data, error, showError))
    }

    /**
     * This method and the five below it forward their arguments unchanged to sendRequest, whatever
     * their names. The HTTP method is whatever the given request was built with, so getRequest
     * here does not force a GET.
     */
    @JvmOverloads
    fun <T> execute(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    @JvmOverloads
    fun <T> executeRequest(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    @JvmOverloads
    fun <T> getRequest(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    @JvmOverloads
    fun <T> send(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    @JvmOverloads
    fun <T> request(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    @JvmOverloads
    fun <T> post(request: CacheRequest, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, showError: Boolean = true) =
        sendRequest(request, data, error, clazz, showError)

    /**
     * POSTs [body] as JSON (a JSON text, a JSONObject, a Map or any object Gson can write) to
     * [url]. With [addUserId] the signed-in user's id is added to a JSON object body that lacks
     * one.
     */
    @JvmOverloads
    fun <T> postRequest(
        url: String,
        data: callback.DataCallback<in T>?,
        error: ErrorCallback<in DefaultEntity>?,
        clazz: Class<T>,
        body: Any?,
        addUserId: Boolean = true,
        showError: Boolean = true
    ) {
        // Always a POST, with the text from jsonBody sent through upJson. For example, a null body
        // with addUserId and user id "u1" becomes {} and then {"userId":"u1"}.
        val request = HttpPostRequest(url)
        request.upJson(jsonBody(body, addUserId))
        sendRequest(request, data, error, clazz, showError)
    }

    /**
     * postJson, post, request and getRequest with a url all forward to postRequest, so each of
     * them POSTs JSON. They differ from their CacheRequest namesakes only by the first parameter
     * type and the extra body argument.
     */
    @JvmOverloads
    fun <T> postJson(url: String, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, body: Any?, addUserId: Boolean = true, showError: Boolean = true) =
        postRequest(url, data, error, clazz, body, addUserId, showError)

    @JvmOverloads
    fun <T> post(url: String, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, body: Any?, addUserId: Boolean = true, showError: Boolean = true) =
        postRequest(url, data, error, clazz, body, addUserId, showError)

    @JvmOverloads
    fun <T> request(url: String, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, body: Any?, addUserId: Boolean = true, showError: Boolean = true) =
        postRequest(url, data, error, clazz, body, addUserId, showError)

    @JvmOverloads
    fun <T> getRequest(url: String, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>, body: Any?, addUserId: Boolean = true, showError: Boolean = true) =
        postRequest(url, data, error, clazz, body, addUserId, showError)

    /** GETs [url] with [params] as query. */
    fun <T> get(url: String, params: Map<String, Any?>, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>) {
        // Each map entry becomes one query parameter through request.param, in the map's iteration
        // order, with values passed as they are, nulls included.
        val request = HttpRequest(url)
        for ((key, value) in params) {
            request.param(key, value)
        }
        // GETs and uploads always pass showError true; only the POST helpers let a caller turn the
        // failure toast off.
        sendRequest(request, data, error, clazz, true)
    }

    /** Uploads [files] as multipart field "image" to [url]. */
    fun <T> upload(url: String, files: List<File>, data: callback.DataCallback<in T>?, error: ErrorCallback<in DefaultEntity>?, clazz: Class<T>) {
        val request = HttpPostRequest(url)
        // All files go under the single field name "image".
        request.params.putFileParams("image", files)
        sendRequest(request, data, error, clazz, true)
    }

    // ---- start path, login and agreements -----------------------------------

    fun getUserInfo(longitude: Double, latitude: Double, data: callback.DataCallback<in UserInfoResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/application/get-user-info"), mapOf("longitude" to longitude, "latitude" to latitude), data, error, UserInfoResponse::class.java)

    @JvmOverloads
    fun getUserProfile(data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/me/get-user-profile"), emptyMap(), data, error, entity("GetProfileResponse"))

    /**
     * Same pattern as getUserProfile: the MeProfileResponse class is resolved through entity on
     * each call.
     */
    @JvmOverloads
    fun getMyProfile(data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/me/get-me-profile"), emptyMap(), data, error, entity("MeProfileResponse"))

    fun listUserAgreement(data: callback.DataCallback<in UserAgreementEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/service/user-agreement/list"), emptyMap(), data, error, UserAgreementEntity::class.java)

    /**
     * The request object is written by Gson; a userId is added only when Gson's output has no
     * userId key.
     */
    fun agreeUserAgreement(request: UserAgreementRequest, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/service/user-agreement/agree"), data, error, DefaultEntity::class.java, request, true, true)

    fun setPreferredLanguage(language: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/me/set-preferred-language"), data, error, DefaultEntity::class.java, mapOf("preferredLanguage" to language), true, true)

    /**
     * Plain GET without query parameters; the error callback may be left out.
     */
    @JvmOverloads
    fun listLoginOptions(data: callback.DataCallback<in ListLoginOptionResponse>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/me/setting/list-login-options"), emptyMap(), data, error, ListLoginOptionResponse::class.java)

    // ---- onboarding and social profile -------------------------------------------

    fun setProfile(request: SetProfileRequest, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/profile"), data, error, DefaultEntity::class.java, request, true, true)

    /**
     * The body is {"avatar": …} plus the signed-in user's id when the map has no userId.
     */
    fun setAvatar(avatar: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/set-avatar"), data, error, DefaultEntity::class.java, mapOf("avatar" to avatar), true, true)

    @JvmOverloads
    fun getAvatar(data: callback.DataCallback<in GetAvatarResponse>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/community/explore/edit/get-avatar"), emptyMap(), data, error, GetAvatarResponse::class.java)

    /**
     * A null gallery is sent as an empty list, so the body carries "gallery": [] rather than
     * leaving the key out.
     */
    fun setGallery(gallery: List<String?>?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/set-gallery"), data, error, DefaultEntity::class.java, mapOf("gallery" to (gallery ?: emptyList())), true, true)

    /**
     * Goes through upload, so the files are sent under "image" and failures always toast.
     */
    fun uploadGalleryImage(files: List<File>, data: callback.DataCallback<in UploadGalleryImageResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        upload(api("/community/explore/edit/upload-gallery-image"), files, data, error, UploadGalleryImageResponse::class.java)

    /**
     * The userId query comes from currentUserId, which is null when no provider is set or the
     * provider gives an empty id.
     */
    @JvmOverloads
    fun listUserInterest(data: callback.DataCallback<in ListInterestResponse>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/community/explore/edit/list-user-interest"), mapOf("userId" to currentUserId()), data, error, ListInterestResponse::class.java)

    /**
     * As with setGallery, null interestIds become an empty list in the body.
     */
    fun setUserHasInterest(interestIds: List<String?>?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/set-user-interest"), data, error, DefaultEntity::class.java, mapOf("interestIds" to (interestIds ?: emptyList())), true, true)

    /**
     * Issues the same request as searchUserBiographyByUser with the given id.
     */
    fun fetchByUserId(userId: String?, data: callback.DataCallback<in SearchUserBiographyQuestionResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        searchUserBiographyByUser(userId, data, error)

    @JvmOverloads
    fun searchUserBiographyByUser(userId: String?, data: callback.DataCallback<in SearchUserBiographyQuestionResponse>?, error: ErrorCallback<in DefaultEntity>? = null) =
        get(api("/community/explore/edit/search-user-biography-question"), mapOf("userId" to userId), data, error, SearchUserBiographyQuestionResponse::class.java)

    /**
     * The signed-in user's own questions: the same search, using currentUserId as the id.
     */
    @JvmOverloads
    fun searchUserBiographyQuestions(data: callback.DataCallback<in SearchUserBiographyQuestionResponse>?, error: ErrorCallback<in DefaultEntity>? = null) =
        searchUserBiographyByUser(currentUserId(), data, error)

    fun addUserBiographyQuestion(questionId: String?, data: callback.DataCallback<in AddUserBiographyQuestionResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/add-user-biography-question"), data, error, AddUserBiographyQuestionResponse::class.java, mapOf("questionId" to questionId), true, true)

    /**
     * Sends an empty map, which jsonBody writes as {} and then fills with the userId when one is
     * known.
     */
    fun generateUserBiography(data: callback.DataCallback<in GenerateBiographyResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/explore/edit/generate-user-biography"), data, error, GenerateBiographyResponse::class.java, emptyMap<String, Any>(), true, true)

    fun getAccountPrivacyConsent(userId: String?, data: callback.DataCallback<in GetAccountPrivacyConsentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/privacy/get-account-privacy-consent"), mapOf("userId" to userId), data, error, GetAccountPrivacyConsentResponse::class.java)

    /**
     * addUserId is false here, so the body's userId is exactly the one given; even when it is
     * null, the signed-in user's id is not added.
     */
    fun setAccountPrivacyConsent(userId: String?, consent: Boolean, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/me/privacy/set-account-privacy-consent"), data, error, DefaultEntity::class.java, mapOf("userId" to userId, "consent" to consent), false, true)

    // ---- home, community, services ----------------------------------------------------------

    fun getOngoingSurvey(projectId: String?, data: callback.DataCallback<in OngoingSurveyResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/brand/survey/get-ongoing-survey"), mapOf("projectId" to projectId), data, error, OngoingSurveyResponse::class.java)

    /**
     * The caller cannot pass a project: the projectId key is always given a null value.
     */
    fun getPopup(data: callback.DataCallback<in PopupEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/main/popup/get-popup"), mapOf("projectId" to null), data, error, PopupEntity::class.java)

    fun getUnreadNotificationCount(data: callback.DataCallback<in GetNotificationUnReadCountResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/residence/message-center/get-unread-notification-count"), emptyMap(), data, error, GetNotificationUnReadCountResponse::class.java)

    fun listReservations(data: callback.DataCallback<in ReservationEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/booking/list-reservation"), emptyMap(), data, error, ReservationEntity::class.java)

    /**
     * The detail class is resolved through entity on each call, so a missing
     * BkReservationDetailEntity throws before the request is built.
     */
    fun getReservation(reservationId: String?, data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/booking/get-reservation"), mapOf("reservationId" to reservationId), data, error, entity("BkReservationDetailEntity"))

    /**
     * Each argument maps to the query key of the same name; the numeric values are passed to param
     * as numbers, not formatted first.
     */
    fun listBookingProjects(
        rooms: Int, adults: Int, children: Int, checkInOn: String?, checkOutOn: String?, promoCode: String?,
        city: String?, longitude: Double, latitude: Double,
        data: callback.DataCallback<in BkProjectListEntity>?, error: ErrorCallback<in DefaultEntity>?
    ) = get(
        api("/hotel/booking/list-project"),
        mapOf("rooms" to rooms, "adults" to adults, "children" to children, "checkInOn" to checkInOn, "checkOutOn" to checkOutOn,
            "promoCode" to promoCode, "city" to city, "longitude" to longitude, "latitude" to latitude),
        data, error, BkProjectListEntity::class.java
    )

    /**
     * The page size is fixed at ten. page is sent as pager.current exactly as given, so its base
     * is agreed between caller and server.
     */
    fun getBuzzList(page: Int, data: callback.DataCallback<in BuzzListBean>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/community/buzz/search"), mapOf("projectId" to null, "pager.current" to page, "pager.size" to 10), data, error, BuzzListBean::class.java)

    /**
     * Like getBuzzList, but for the signed-in user's id taken from currentUserId.
     */
    fun searchMyBuzz(page: Int, data: callback.DataCallback<in BuzzListBean>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/community/buzz/search-my-buzz"), mapOf("userId" to currentUserId(), "pager.current" to page, "pager.size" to 10), data, error, BuzzListBean::class.java)

    fun searchBuzz(projectId: String?, userId: String?, page: Int, data: callback.DataCallback<in BuzzListBean>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/community/explore/search-buzz"), mapOf("projectId" to projectId, "userId" to userId, "pager.current" to page, "pager.size" to 10), data, error, BuzzListBean::class.java)

    /**
     * likeBuzz and unlikeBuzz send the same body shape and differ only in their paths.
     */
    fun likeBuzz(buzzId: String?, projectId: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/buzz/like"), data, error, DefaultEntity::class.java, mapOf("buzzId" to buzzId, "projectId" to projectId), true, true)

    fun unlikeBuzz(buzzId: String?, projectId: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/buzz/unlike"), data, error, DefaultEntity::class.java, mapOf("buzzId" to buzzId, "projectId" to projectId), true, true)

    /**
     * The status argument is sent under the query key eventStatus, with pages of ten items.
     */
    fun getEventList(projectId: String?, status: String?, page: Int, data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/community/event/search"), mapOf("projectId" to projectId, "eventStatus" to status, "pager.current" to page, "pager.size" to 10), data, error, entity("EventListBean"))

    /**
     * attendEvent and leaveEvent differ only in their paths; both bodies also receive the userId
     * when one is known.
     */
    fun attendEvent(eventId: String?, projectId: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/event/attend"), data, error, DefaultEntity::class.java, mapOf("eventId" to eventId, "projectId" to projectId), true, true)

    fun leaveEvent(eventId: String?, projectId: String?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/community/event/leave"), data, error, DefaultEntity::class.java, mapOf("eventId" to eventId, "projectId" to projectId), true, true)

    /**
     * The name contains dots, so entity uses it as a full class name instead of prefixing the
     * entity package.
     */
    fun doGetConversation(userId: String?, data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/service/message-center/get-conversation"), mapOf("userId" to userId), data, error, entity("com.torrozo.app.chat.MessageResponse"))

    /** Before a resident opens a chat with another resident: the resident's own consent to such chats. */
    fun getImAccount(userId: String?, data: callback.DataCallback<in GetAccountPrivacyConsentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        getAccountPrivacyConsent(userId, data, error)

    /**
     * Both account ids are sent as given; the signed-in user's id is also added as userId because
     * the map has no such key.
     */
    fun setConversationMuted(initiatorAccountId: String?, responderAccountId: String?, muted: Boolean, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/service/message-center/detail/set-conversation-muted"), data, error, DefaultEntity::class.java,
            mapOf("initiatorAccountId" to initiatorAccountId, "responderAccountId" to responderAccountId, "muted" to muted), true, true)

    fun setConversationPinned(initiatorAccountId: String?, responderAccountId: String?, pinned: Boolean, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/service/message-center/detail/set-conversation-pinned"), data, error, DefaultEntity::class.java,
            mapOf("initiatorAccountId" to initiatorAccountId, "responderAccountId" to responderAccountId, "pinned" to pinned), true, true)

    /**
     * Chat images use the same multipart helper, so they too are sent under the field "image".
     */
    fun uploadChatImage(files: List<File>, data: callback.DataCallback<in UploadImageResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        upload(api("/service/message-center/upload-image"), files, data, error, UploadImageResponse::class.java)

    fun searchFaq(projectId: String?, type: String?, data: callback.DataCallback<in InfoFaqResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/info/faq/search"), mapOf("projectId" to projectId, "type" to type), data, error, InfoFaqResponse::class.java)

    fun getTemplateAvailableFields(projectId: String?, templateId: String?, data: callback.DataCallback<in GetTemplateAvailableFieldResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/service/maintenance/get-template-available-fields"), mapOf("projectId" to projectId, "templateId" to templateId), data, error, GetTemplateAvailableFieldResponse::class.java)

    /**
     * The page size is fixed at ten; the result class comes from entity on each call.
     */
    fun listMaintenance(projectId: String?, page: Int, data: callback.DataCallback<in Any>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/service/maintenance/list"), mapOf("projectId" to projectId, "pager.current" to page, "pager.size" to 10), data, error, entity("MaintenanceListResponse"))

    fun uploadMaintenanceImage(files: List<File>, data: callback.DataCallback<in UploadImageResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        upload(api("/service/maintenance/upload-image"), files, data, error, UploadImageResponse::class.java)

    /**
     * iotRequest may be any object jsonBody accepts; a JSON string is sent as it is, apart from a
     * possibly added userId.
     */
    fun runIotCommand(iotRequest: Any?, iotCommandHandler: callback.DataCallback<in DefaultEntity>?, errorDispatcher: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/home/iot/run-command"), iotCommandHandler, errorDispatcher, DefaultEntity::class.java, iotRequest, true, true)

    /**
     * A null workItems list becomes an empty list. updateTaskWorkItems below posts the same body
     * shape to a different path.
     */
    fun batchEditTaskWorkItems(projectId: String?, taskId: String?, applyToAll: Boolean, workItems: List<*>?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/home/hskp/batch-edit-task-work-items"), data, error, DefaultEntity::class.java,
            mapOf("projectId" to projectId, "taskId" to taskId, "applyToAll" to applyToAll, "workItems" to (workItems ?: emptyList<Any>())), true, true)

    fun updateTaskWorkItems(projectId: String?, taskId: String?, applyToAll: Boolean, workItems: List<*>?, data: callback.DataCallback<in DefaultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/home/hskp/update-task-work-items"), data, error, DefaultEntity::class.java,
            mapOf("projectId" to projectId, "taskId" to taskId, "applyToAll" to applyToAll, "workItems" to (workItems ?: emptyList<Any>())), true, true)

    // ---- rerent, contract, payment ----------------------------------------------------------

    /** My rerent screen's second load: the canceled rerents, which show its cancellations link. */
    fun listRerent(reservationId: String?, data: callback.DataCallback<in ListCanceledRerentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        listCanceledRerents(reservationId, data, error)

    /**
     * listRerent and getCanceledRerents both forward here, so all three issue the same GET.
     */
    fun listCanceledRerents(reservationId: String?, data: callback.DataCallback<in ListCanceledRerentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/rerent/list-canceled-rerent"), mapOf("reservationId" to reservationId), data, error, ListCanceledRerentResponse::class.java)

    fun getCanceledRerents(reservationId: String?, data: callback.DataCallback<in ListCanceledRerentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        listCanceledRerents(reservationId, data, error)

    fun getContractDailyServiceFee(reservationId: String?, projectId: String?, data: callback.DataCallback<in RerentServiceFeeResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/rerent/get-contract-daily-service-fee"), mapOf("reservationId" to reservationId, "projectId" to projectId), data, error, RerentServiceFeeResponse::class.java)

    /**
     * withPayment is sent as a boolean query value.
     */
    fun getContractExtension(extensionId: String?, withPayment: Boolean, data: callback.DataCallback<in ContractExtensionGetResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/contract/extension/get"), mapOf("extensionId" to extensionId, "withPayment" to withPayment), data, error, ContractExtensionGetResponse::class.java)

    /**
     * paymentType is non-null, unlike the two ids, which may be sent as null values.
     */
    fun createExtensionPayment(projectId: String?, billId: String?, paymentType: String, data: callback.DataCallback<in ContractExtensionCreatePaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/me/contract/extension/create-payment"), data, error, ContractExtensionCreatePaymentResponse::class.java,
            mapOf("projectId" to projectId, "billId" to billId, "paymentType" to paymentType), true, true)

    /**
     * createOnlinePayment and createBookingPayment accept any body for jsonBody, and parse into
     * different result classes.
     */
    fun createOnlinePayment(request: Any?, data: callback.DataCallback<in PayResultEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/me/invoice/create-online-payment"), data, error, PayResultEntity::class.java, request, true, true)

    fun createBookingPayment(request: Any?, data: callback.DataCallback<in CreatePaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/me/booking/create-online-payment"), data, error, CreatePaymentResponse::class.java, request, true, true)

    fun createSteyPlusPayment(projectId: String?, reservationBillId: String?, paymentType: String, data: callback.DataCallback<in SteyPlusCreateOnlinePaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        postRequest(api("/stey-plus/service/create-online-payment"), data, error, SteyPlusCreateOnlinePaymentResponse::class.java,
            mapOf("projectId" to projectId, "reservationBillId" to reservationBillId, "paymentType" to paymentType), true, true)

    fun getBillPayment(projectId: String?, paymentId: String?, data: callback.DataCallback<in GetBillPaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/booking/get-bill-payment"), mapOf("projectId" to projectId, "paymentId" to paymentId), data, error, GetBillPaymentResponse::class.java)

    /**
     * Unlike getBillPayment, this reads the invoice path, parses into PaymentStatusEntity and
     * takes paymentId before projectId.
     */
    fun getBillPaymentDetail(paymentId: String?, projectId: String?, data: callback.DataCallback<in PaymentStatusEntity>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/invoice/get-bill-payment"), mapOf("paymentId" to paymentId, "projectId" to projectId), data, error, PaymentStatusEntity::class.java)

    fun getSteyPlusBillPayment(projectId: String?, paymentId: String?, data: callback.DataCallback<in SteyPlusGetBillPaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/stey-plus/service/get-bill-payment"), mapOf("projectId" to projectId, "paymentId" to paymentId), data, error, SteyPlusGetBillPaymentResponse::class.java)

    /**
     * queryOnlinePayment is the same GET as getSteyPlusBillPayment.
     */
    fun queryOnlinePayment(projectId: String?, paymentId: String?, data: callback.DataCallback<in SteyPlusGetBillPaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        getSteyPlusBillPayment(projectId, paymentId, data, error)

    /**
     * isLast is sent as a boolean query value.
     */
    fun getPrePaymentHotelBill(reservationId: String?, isLast: Boolean, data: callback.DataCallback<in PrePaymentResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/me/booking/get-pre-payment-bill"), mapOf("reservationId" to reservationId, "isLast" to isLast), data, error, PrePaymentResponse::class.java)

    /**
     * Orders are paged ten at a time, like the other list calls.
     */
    fun listSteyPlusOrders(projectId: String?, page: Int, data: callback.DataCallback<in SteyPlusListMyOrderResponse>?, error: ErrorCallback<in DefaultEntity>?) =
        get(api("/stey-plus/order/list-my-order"), mapOf("projectId" to projectId, "pager.current" to page, "pager.size" to 10), data, error, SteyPlusListMyOrderResponse::class.java)

    // ---- delivery ---------------------------------------------------------------------------

    /** Reads the body as text on the HTTP thread; parses and dispatches on the main thread. */
    class JsonCallback<T>(
        val clazz: Class<T>,
        val data: callback.DataCallback<in T>?,
        val error: ErrorCallback<in DefaultEntity>?,
        val showError: Boolean
    ) : AbsCallback<String>() {

        // The whole body is read into a string and the response is closed before onSuccess sees
        // it; a response without a body yields an empty string.
        override fun convertResponse(response: Response): String {
            val body = response.body?.string() ?: ""
            response.close()
            return body
        }

        override fun onSuccess(result: String, response: Response) {
            // Text that the parser rejects is reported through fail, with the HTTP code and the
            // parser's message, instead of reaching the data callback.
            val element: JsonElement = try {
                JsonParser.parseString(result)
            } catch (e: Exception) {
                fail(failure(response.code, "Unreadable response: " + e.message))
                return
            }
            // Only JSON objects are checked with isFailure; arrays and bare values go straight to
            // parsing into clazz. A failing envelope is read as DefaultEntity, so its own fields
            // reach the error callback: {"success":false,"message":"x"} toasts x.
            if (element.isJsonObject && isFailure(element.asJsonObject)) {
                fail(GSON.fromJson(element, DefaultEntity::class.java))
                return
            }
            // A mismatch between the JSON and clazz becomes a failure with the HTTP code; it is
            // not thrown.
            val parsed: T = try {
                GSON.fromJson(element, clazz)
            } catch (e: Exception) {
                fail(failure(response.code, "Unreadable response: " + e.message))
                return
            }
            // With a null data callback the result is dropped; the error callback is never called
            // on success.
            data?.onData(parsed)
        }

        override fun onError(error: Throwable, response: Response?) {
            // For an HttpStatusException, the body is first tried as an envelope, so a server
            // message wins over the plain HTTP text.
            if (error is HttpStatusException) {
                val envelope = parseEnvelope(error.body)
                if (envelope != null) {
                    // An envelope whose status is 0 takes the HTTP code instead. For example, a
                    // 503 reply with {"status":0,"message":"busy"} fails with status 503 and
                    // message busy.
                    if (envelope.status == 0) envelope.status = error.code
                    fail(envelope)
                    return
                }
                // When the body is blank or not a JSON object, the exception's own code and
                // message are used.
                fail(failure(error.code, error.message))
                return
            }
            // Other throwables, such as network errors, may have no response; status is then 0,
            // and a throwable without a message falls back to its simple class name.
            fail(failure(response?.code ?: 0, error.message ?: error.javaClass.simpleName))
        }

        private fun fail(entity: DefaultEntity) {
            // The toast text is the first non-null of message, subMsg and error. An empty message
            // does not fall through to subMsg; it simply suppresses the toast.
            if (showError) {
                // The toast needs the Application from DismissRunnable.instance; while that is
                // null, nothing is shown.
                val app: Application? = DismissRunnable.instance
                val text = entity.message ?: entity.subMsg ?: entity.error
                if (app != null && !text.isNullOrEmpty()) {
                    Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
                }
            }
            // The error callback runs whether or not a toast was shown.
            error?.onError(entity)
        }
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        /**
         * A single Gson instance serves all response parsing and all request-body writing.
         */
        private val GSON = Gson()

        /** Supplies the session token (set by the app; null or empty when signed out). */
        @JvmField
        var tokenProvider: (() -> String?)? = null

        /** Supplies the signed-in user's id (set by the app). */
        @JvmField
        var userIdProvider: (() -> String?)? = null

        /**
         * Built on the first getInstance call; Kotlin's default lazy is synchronized, so
         * concurrent first calls get the same instance. Its target becomes an empty LinkedList, so
         * lastItem is null until configs are added, while headers stay this client's own defaults.
         */
        private val selection: ApiClient by lazy { ApiClient().also { it.target = LinkedList<Any>() } }

        /** The shared instance whose target holds the picture-selection configs. */
        @JvmStatic
        fun getInstance(): ApiClient = selection

        /** A gateway API url: the app's gateway host, "/api/app" and [path]. */
        @JvmStatic
        fun api(path: String): String = "https://gateway.example/api/app$path"

        /** The url as sent: trimmed, without a trailing "?" or "&". */
        @JvmStatic
        fun buildUrl(url: String): String = url.trim().trimEnd('?', '&')

        /**
         * formatUrl and prepareUrl below both return exactly what buildUrl returns.
         */
        @JvmStatic
        fun formatUrl(url: String): String = buildUrl(url)

        @JvmStatic
        fun prepareUrl(url: String): String = buildUrl(url)

        /** The url with the device's platform, OS version and model as query parameters. */
        @JvmStatic
        fun appendDeviceInfo(url: String): String {
            // Built on buildUrl, so a url ending in "?" does not end up with "??". If a query is
            // already present, "&" joins: "/p?a=1&" becomes "/p?a=1&platform=android&osVersion=…".
            // The model is URL-encoded as UTF-8, and a null model becomes an empty value.
            val base = buildUrl(url)
            val separator = if (base.contains('?')) "&" else "?"
            return base + separator + "platform=android&osVersion=" + Build.VERSION.SDK_INT +
                "&deviceModel=" + java.net.URLEncoder.encode(Build.MODEL ?: "", "UTF-8")
        }

        /**
         * An empty token counts as none, so a missing provider, a null and an empty result all
         * give null.
         */
        @JvmStatic
        fun currentToken(): String? = tokenProvider?.invoke()?.takeIf { it.isNotEmpty() }

        /**
         * Same rule as currentToken: an empty id is treated as no id.
         */
        @JvmStatic
        fun currentUserId(): String? = userIdProvider?.invoke()?.takeIf { it.isNotEmpty() }

        @JvmStatic
        fun defaultHeaders(): HttpHeaders {
            val headers = HttpHeaders()
            headers.put("Accept", "application/json")
            // The language tag follows the default locale at call time, for example en-US.
            headers.put("Accept-Language", Locale.getDefault().toLanguageTag())
            headers.put("X-Platform", "android")
            val token = currentToken()
            if (token != null) {
                // The token is sent with the "Bearer " prefix; with no token, the header is left
                // out.
                headers.put(AUTHORIZATION, "Bearer $token")
            }
            return headers
        }

        /** An entity class that compiles with the app's core, looked up by name. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun entity(name: String): Class<Any> =
            Class.forName(if (name.contains('.')) name else "com.torrozo.app.entity.$name") as Class<Any>

        /** The envelope says failure: success false (or a status/code of 400 and above). */
        @JvmStatic
        fun isFailure(json: JsonObject): Boolean {
            // A boolean success decides on its own, so {"success":true,"status":500} is not a
            // failure. A missing, string or numeric success falls through to the status check.
            val success = json.get("success")
            if (success != null && success.isJsonPrimitive && success.asJsonPrimitive.isBoolean) {
                return !success.asBoolean
            }
            val status = json.get("status")
            // Only a numeric status of 400 or more fails; a string status such as "500", or no
            // status at all, counts as success.
            return status != null && status.isJsonPrimitive && status.asJsonPrimitive.isNumber && status.asInt >= 400
        }

        /**
         * Returns null for a blank body, text that cannot be parsed, a non-object value or a
         * failed Gson mapping, so onError can fall back to the HTTP code and message.
         */
        @JvmStatic
        fun parseEnvelope(body: String?): DefaultEntity? {
            if (body.isNullOrBlank()) return null
            return try {
                val element = JsonParser.parseString(body)
                if (element.isJsonObject) GSON.fromJson(element, DefaultEntity::class.java) else null
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun failure(status: Int, message: String?): DefaultEntity {
            // Only status, success, message and timestamp are set; every other field keeps what
            // DefaultEntity's constructor gives it.
            val entity = DefaultEntity()
            entity.status = status
            entity.success = false
            entity.message = message
            // The timestamp is the local clock in epoch milliseconds, taken when the failure is
            // built, not a server time.
            entity.timestamp = System.currentTimeMillis()
            return entity
        }

        /** The JSON text of a request body; with [addUserId], the user's id joins an object lacking one. */
        @JvmStatic
        fun jsonBody(body: Any?, addUserId: Boolean): String {
            // A String is taken as JSON text without checking it; JSONObject and JSONArray use
            // their own toString, a Map or any other object goes through Gson, and null becomes
            // {}.
            val text: String = when (body) {
                null -> "{}"
                is String -> body
                is JSONObject -> body.toString()
                is JSONArray -> body.toString()
                is Map<*, *> -> GSON.toJson(body)
                else -> GSON.toJson(body)
            }
            // Adding the userId is skipped when not asked for, or when no non-empty id is known.
            if (!addUserId) return text
            val userId = currentUserId() ?: return text
            return try {
                val element = JsonParser.parseString(text)
                // Only a JSON object without a userId key gains one. An array, a bare value, or an
                // object that already has userId, even as null in the text, is left as it was.
                if (element.isJsonObject && !element.asJsonObject.has("userId")) {
                    element.asJsonObject.addProperty("userId", userId)
                    // The object is re-serialized, so a String body's spacing may change; the new
                    // userId comes after the existing keys.
                    element.toString()
                } else text
            } catch (e: Exception) {
                // If the text cannot be parsed, it is sent unchanged, without a userId.
                text
            }
        }
    }
}
