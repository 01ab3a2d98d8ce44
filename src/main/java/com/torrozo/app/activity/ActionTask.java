/*
 * Runs one deferred action on a target object, chosen by actionId. Ids 0 to 15 each expect a
 * specific activity (id 7 a ViewPager page-change listener), and every other id treats the target
 * as a WebViewSurveyActivity. The actions reload screen data, post EventBus events and close
 * screens, request an unread count or an order detail, toggle the support panel against the
 * keyboard, notify video player listeners or show the survey success popup. A target of the wrong
 * type fails with ClassCastException at the cast in its case.
 */
package com.torrozo.app.activity;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lzy.okgo.model.HttpHeaders;
import com.torrozo.app.databinding.ActivitySteySupportBinding;
import com.torrozo.app.entity.SteyPlusGetOrderDetailResponse;
import com.torrozo.app.widget.SurveySuccessPop;

import app.api.ApiClient;
import app.event.EventFilter;
import http.HttpRequest;
import playback.PlaybackListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActionTask implements Runnable {
    public final int actionId;
    public final Object target;

    public ActionTask(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only case 12 uses this as the panel visibility. It stays 0 unless the panel was visible,
        // in which case it becomes 8.
        int visibility = 0;
        switch (this.actionId) {
            case 0:
                CancelReasonActivity cancelReasonActivity = (CancelReasonActivity) this.target;
                int cancelCode = CancelReasonActivity.DEFAULT_CODE;
                EventBus eventBus = EventBus.getDefault();
                String selectedReason = cancelReasonActivity.getEventId();
                // Subscribers receive an EventFilter of type "EVENT_CANCEL", and then the
                // cancel-reason screen closes.
                EventFilter eventFilter = new EventFilter();
                eventFilter.type = "EVENT_CANCEL";
                eventBus.post(eventFilter);
                cancelReasonActivity.finish();
                break;
            case 1:
                CleaningDetailActivity cleaningDetailActivity = (CleaningDetailActivity) this.target;
                int cleaningCode = CleaningDetailActivity.DEFAULT_CODE;
                cleaningDetailActivity.loadRoomInfo();
                break;
            case 2:
                InvoiceDetailActivity invoiceDetailActivity = (InvoiceDetailActivity) this.target;
                int invoiceValue = InvoiceDetailActivity.defaultValue;
                invoiceDetailActivity.loadBillDetail(true);
                break;
            case 3:
                MessageCenterActivity messageCenterActivity = (MessageCenterActivity) this.target;
                int messageType = MessageCenterActivity.DEFAULT_TYPE;
                // The unread count goes to a MessageCenterListener bound to this activity, and
                // errors go to ActivityInsetsAndErrorListener with code 23.
                new ApiClient(20).getUnreadNotificationCount(new MessageCenterListener(messageCenterActivity), new ActivityInsetsAndErrorListener(23));
                break;
            case 4:
                MyRerentActivity myRerentActivity = (MyRerentActivity) this.target;
                int rerentTab = MyRerentActivity.DEFAULT_TAB;
                myRerentActivity.loadRerentList();
                break;
            case 5:
                MyRoomCleaningActivity myRoomCleaningActivity = (MyRoomCleaningActivity) this.target;
                int roomCleaningTab = MyRoomCleaningActivity.DEFAULT_TAB;
                myRoomCleaningActivity.loadRoomInfo();
                break;
            case 6:
                MyWorkOrderActivity myWorkOrderActivity = (MyWorkOrderActivity) this.target;
                int workOrderIndex = MyWorkOrderActivity.INITIAL_INDEX;
                myWorkOrderActivity.loadFirstPage();
                break;
            case 7:
                androidx.viewpager.widget.ViewPager.OnPageChangeListener onboardingFillInActivity$setVp$1$onPageChangeListener$1 = (androidx.viewpager.widget.ViewPager.OnPageChangeListener) this.target;
                int onboardingIndex = OnboardingFillInActivity.START_INDEX;
                // Here the target is a page-change listener, and calling onPageSelected(0) runs
                // its handling for page 0 directly, as if that page had just been selected.
                onboardingFillInActivity$setVp$1$onPageChangeListener$1.onPageSelected(0);
                break;
            case 8:
                PublishBuzzActivity publishBuzzActivity = (PublishBuzzActivity) this.target;
                int publishValue = PublishBuzzActivity.UNSET_VALUE;
                // Announces the new post with an EventFilter named "create_buzz", then closes the
                // publish screen.
                EventBus.getDefault().post(new EventFilter("create_buzz"));
                publishBuzzActivity.finish();
                break;
            case 9:
                ScheduleActivity scheduleActivity = (ScheduleActivity) this.target;
                int scheduleCode = ScheduleActivity.defaultCode;
                scheduleActivity.loadSchedules();
                break;
            case 10:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashValue = SplashActivity.DEFAULT_VALUE;
                // Feeds the splash screen's current intent back into its handleIntent.
                splashActivity.handleIntent(splashActivity.getIntent());
                break;
            case 11:
                SteyPlusOrderDetailActivity steyPlusOrderDetailActivity = (SteyPlusOrderDetailActivity) this.target;
                int orderDetailCode = SteyPlusOrderDetailActivity.defaultCode;
                ApiClient apiClient = new ApiClient(20);
                String stringExtra = steyPlusOrderDetailActivity.getIntent().getStringExtra("orderId");
                ActivityResponseCallback callbackDispatcher2 = new ActivityResponseCallback(steyPlusOrderDetailActivity, 18);
                MultiCallbackListener multiCallbackListener = new MultiCallbackListener(15);
                // The endpoint is the API base plus "/api/app" plus the order-detail path. The
                // request copies the client's headers and carries only orderId, taken from the
                // activity's "orderId" extra.
                String orderDetailUrl = "https://api.app.example".concat("/api/app").concat("/stey-plus/order/get-order-detail");
                HttpRequest httpRequest = new HttpRequest(orderDetailUrl);
                httpRequest.requestHeaders.put((HttpHeaders) apiClient.headers);
                httpRequest.addParam("orderId", stringExtra);
                // The response is parsed as SteyPlusGetOrderDetailResponse and delivered to
                // ActivityResponseCallback with code 18 on the order screen, while errors go to
                // MultiCallbackListener with code 15.
                apiClient.sendRequest(httpRequest, callbackDispatcher2, multiCallbackListener, SteyPlusGetOrderDetailResponse.class, true);
                break;
            case 12:
                SteySupportActivity steySupportActivity = (SteySupportActivity) this.target;
                int supportCount = SteySupportActivity.REQUEST_COUNT_PLACEHOLDER;
                // Visible panel: hide it and open the keyboard on the input; hidden panel: show it
                if (((ActivitySteySupportBinding) steySupportActivity.binding).panelLayout.getVisibility() == 0) {
                    View inputView = ((ActivitySteySupportBinding) steySupportActivity.binding).inputEdit;
                    // The input is made focusable in both modes before requestFocus(), because
                    // requestFocus() does not move focus to a view that cannot take it. The
                    // keyboard is then shown for that view.
                    inputView.setFocusable(true);
                    inputView.setFocusableInTouchMode(true);
                    inputView.requestFocus();
                    ((InputMethodManager) steySupportActivity.getSystemService("input_method")).showSoftInput(inputView, 0);
                    visibility = 8;
                } else {
                    // When the panel is hidden, the list is scrolled to the bottom and visibility
                    // stays 0, so the panel is shown.
                    steySupportActivity.scrollToBottom();
                }
                ((ActivitySteySupportBinding) steySupportActivity.binding).panelLayout.setVisibility(visibility);
                break;
            case 13:
                TrainingActivity trainingActivity = (TrainingActivity) this.target;
                drarilix.ycj.videolibrary.video.c_2 trainingPlayer = trainingActivity.player;
                if (trainingPlayer != null) {
                    // The listener set is a CopyOnWriteArraySet, so the loop walks a snapshot and
                    // is unaffected by listeners added or removed meanwhile. Each element is cast
                    // to k_2 and called with true, and a null player skips the case.
                    Iterator<PlaybackListener> trainingListeners = ((CopyOnWriteArraySet<PlaybackListener>) trainingPlayer.o).iterator();
                    while (trainingListeners.hasNext()) {
                        ((drarilix.ycj.videolibrary.widget.k_2) trainingListeners.next()).o(true);
                    }
                    break;
                }
                break;
            case 14:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                drarilix.ycj.videolibrary.video.c_2 videoPlayer = videoPlayerActivity.videoPlayer;
                if (videoPlayer != null) {
                    // Runs the same listener loop as case 13, here on the video player screen's
                    // player.
                    Iterator<PlaybackListener> videoListeners = ((CopyOnWriteArraySet<PlaybackListener>) videoPlayer.o).iterator();
                    while (videoListeners.hasNext()) {
                        ((drarilix.ycj.videolibrary.widget.k_2) videoListeners.next()).o(true);
                    }
                    break;
                }
                break;
            case 15:
                ((WebViewActivity) this.target).finish();
                break;
            default:
                WebViewSurveyActivity webViewSurveyActivity = (WebViewSurveyActivity) this.target;
                // canFinish is set before the popup appears. The popup is built with the survey's
                // point and surveyId and given a PopupInfo whose two set values are both false.
                webViewSurveyActivity.canFinish = true;
                com.lxj.xpopup.core.PopupInfo popupSettings = new com.lxj.xpopup.core.PopupInfo();
                popupSettings.a = Boolean.FALSE;
                popupSettings.b = Boolean.FALSE;
                SurveySuccessPop surveySuccessPop = new SurveySuccessPop(webViewSurveyActivity, webViewSurveyActivity.point, webViewSurveyActivity.surveyId);
                surveySuccessPop.popupInfo = popupSettings;
                surveySuccessPop.show();
                break;
        }
    }
}
