/*
 * Serves as one listener object for several app screens: payment polls, privacy and profile loads,
 * rerent fees, order creation, scenario lists, cancel reasons, language and onboarding choices,
 * detail sheets, schedule swipes and the rerent entry. The int mode fixed at construction picks
 * the branch in onData, onItemChildClick and the AdapterView onItemClick, while the swipe-menu
 * onItemClick and onClick read b and c without looking at the mode. The two Object fields carry
 * the screen and a value captured when the listener was built, and each branch casts them to the
 * types its mode expects. Network answers come in through onData, and clicks either change adapter
 * rows in place or start requests whose answers go to other callbacks.
 */
package androidx.camera.camera2.interop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.BuzzDetailActivity;
import com.torrozo.app.activity.BuzzDetailCallback;
import com.torrozo.app.activity.CancelReasonActivity;
import com.torrozo.app.activity.CreateEventActivity;
import com.torrozo.app.activity.EventDetailCallback;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.MultiCallbackListener;
import com.torrozo.app.activity.MyRerentActivity;
import com.torrozo.app.activity.PayContractExtendActivity;
import com.torrozo.app.activity.PayInvoiceActivity;
import com.torrozo.app.activity.PayServiceActivity;
import com.torrozo.app.activity.PaymentSuccessActivity;
import com.torrozo.app.activity.PrivacyActivity;
import com.torrozo.app.activity.ProfileActivity;
import com.torrozo.app.activity.ProfileNavigationListener;
import com.torrozo.app.activity.ReportActivity;
import com.torrozo.app.activity.RerentRulesActivity;
import com.torrozo.app.activity.ScheduleActivity;
import com.torrozo.app.activity.SteyPlusConfirmOrderActivity;
import com.torrozo.app.activity.UserPreferredLanguageActivity;
import com.torrozo.app.databinding.ActivityRerentRulesBinding;
import com.torrozo.app.databinding.FragmentOnboardingFourBinding;
import com.torrozo.app.databinding.FragmentSteyCenterBinding;
import com.torrozo.app.entity.CancelReasonViewBean;
import com.torrozo.app.entity.ChoiceViewBean;
import com.torrozo.app.entity.ContractExtensionGetResponse;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.EventBean;
import com.torrozo.app.entity.GetAccountPrivacyConsentResponse;
import com.torrozo.app.entity.GetGalleryResponse;
import com.torrozo.app.entity.GetPrivacySettingResponse;
import com.torrozo.app.entity.ListScenarioResponse;
import com.torrozo.app.entity.MeProfileResponse;
import com.torrozo.app.entity.PaymentStatusEntity;
import com.torrozo.app.entity.PreferredLanguage;
import com.torrozo.app.entity.RerentServiceFeeResponse;
import com.torrozo.app.entity.ReservationEntity;
import com.torrozo.app.entity.ScheduleListResponse;
import com.torrozo.app.entity.SteyPlusCreateOrderResponse;
import com.torrozo.app.entity.SteyPlusListAvaItemResponse;
import com.torrozo.app.entity.SteyPlusListReservationResponse;
import com.torrozo.app.fragment.ScenarioAdapter;
import com.torrozo.app.fragment.SteyCenterFragment;
import com.torrozo.app.fragment.onboarding.OnboardingFourFragment;
import com.torrozo.app.fragment.IotFragment;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.PrivacyC2CPop;
import com.torrozo.app.widget.SelectDialog;
import com.torrozo.app.widget.SteyPlusSelectReservationPop;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiClient;
import app.dispatch.DispatchTask;
import callback.DataCallback;

import androidx.camera.core.processing.h_2;

// Shared callback of several app screens; the mode given at construction picks what it does.
public final class e implements DataCallback<Object>, BaseQuickAdapter.OnItemChildClickListener,
        SelectDialog.SelectDialogListener, OnItemMenuClickListener, View.OnClickListener {
    /**
     * Mode selector: a value that no switch lists falls to its default and does nothing, so a
     * listener built with a mode meant for one method stays silent in the others.
     */
    public final int a;
    /**
     * Role depends on the mode. It is usually the hosting activity or fragment, but in mode 10 it
     * is the privacy data and in mode 5 the sheet's label list. A mismatch only shows as a
     * ClassCastException at the branch's cast.
     */
    public final Object b;
    /**
     * Second captured value, for example the payment type in modes 8 and 9, the activity in modes
     * 3, 10, 16 and 23, or the adapter in the swipe handler.
     */
    public final Object c;

    /**
     * Nothing is checked here; a wrong pairing of mode and objects only fails when a callback
     * runs.
     */
    public e(int mode, Object first, Object second) {
        this.a = mode;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onData(Object data) {
        switch (this.a) {
            case 8: {
                // Payment poll of the contract extension: a paid extension opens the success
                // screen with the payment type.
                PayContractExtendActivity activity = (PayContractExtendActivity) this.b;
                String paymentType = (String) this.c;
                ContractExtensionGetResponse response = (ContractExtensionGetResponse) data;
                // The cancel runs before the status is read, so it happens on every answer,
                // including ones with no data or a status other than paid or canceled.
                UiUtils.cancel();
                ContractExtensionGetResponse.Data extension = response.getData();
                // The literal comes first in equals, so a null status is just a mismatch. Any
                // other status, such as a still pending one, leaves the screen as it is.
                if (extension != null && "paid".equals(extension.getStatus())) {
                    // The amount comes from the answer, not from the screen, so the success page
                    // shows what the server reports as paid.
                    activity.startActivity(new Intent(activity, PaymentSuccessActivity.class).putExtra("paymentType", paymentType).putExtra("amount", extension.getAmount()));
                } else if (extension != null && "canceled".equals(extension.getStatus())) {
                    Toaster.show(activity.getString(R.string.Booking_PaymentCanceledToast));
                }
                return;
            }
            case 9: {
                // Payment poll of the invoice bill, handled like mode 8.
                PayInvoiceActivity activity = (PayInvoiceActivity) this.b;
                String paymentType = (String) this.c;
                PaymentStatusEntity response = (PaymentStatusEntity) data;
                UiUtils.cancel();
                PaymentStatusEntity.DataBean payment = response.getData();
                if (payment != null && "paid".equals(payment.getStatus())) {
                    activity.startActivity(new Intent(activity, PaymentSuccessActivity.class).putExtra("paymentType", paymentType).putExtra("amount", payment.getAmount()));
                } else if (payment != null && "canceled".equals(payment.getStatus())) {
                    Toaster.show(activity.getString(R.string.Booking_PaymentCanceledToast));
                }
                return;
            }
            case 10: {
                // The saved privacy setting becomes the one held for the session, and the screen
                // closes.
                GetPrivacySettingResponse.Data privacyParamBean = (GetPrivacySettingResponse.Data) this.b;
                PrivacyActivity activity = (PrivacyActivity) this.c;
                UiUtils.cancel();
                // The setting is stored before finish, so code that reads SessionState once this
                // screen is gone already sees the saved value.
                SessionState.privacySetting = privacyParamBean;
                activity.finish();
                return;
            }
            case 11: {
                // Profile load, gallery step: the questions request follows, and h_2 mode 4 takes
                // its answer with the profile and this gallery.
                ProfileActivity activity = (ProfileActivity) this.b;
                MeProfileResponse.Data profile = (MeProfileResponse.Data) this.c;
                GetGalleryResponse response = (GetGalleryResponse) data;
                // The gallery answer is not shown here; its data is handed to h_2 together with
                // the profile held in c, and the questions are fetched for the viewed user id.
                new ApiClient(20).searchUserBiographyByUser(activity.userId, new h_2(activity, profile, 4, response.getData()), new MultiCallbackListener(8));
                return;
            }
            case 12: {
                // Chat with the viewed user. As in the message center, a privacy consent answer
                // without consent asks for it first; the chat opens on agreement.
                ProfileActivity activity = (ProfileActivity) this.b;
                String conversationId = (String) this.c;
                ProfileNavigationListener toChat = new ProfileNavigationListener(activity, conversationId);
                // The consent pop appears only for a consent answer whose data is present and says
                // no consent. Any other answer, including one with null data or of another type,
                // goes straight to agree() and the chat.
                if (data instanceof GetAccountPrivacyConsentResponse && ((GetAccountPrivacyConsentResponse) data).getData() != null
                        && !((GetAccountPrivacyConsentResponse) data).getData().getPrivacyConsent()) {
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.a = popupInfo.b = Boolean.FALSE;
                    BasePopupView popup = new PrivacyC2CPop(activity, toChat);
                    popup.popupInfo = popupInfo;
                    popup.show();
                } else {
                    toChat.agree();
                }
                return;
            }
            case 13: {
                RerentRulesActivity activity = (RerentRulesActivity) this.b;
                String projectId = (String) this.c;
                RerentServiceFeeResponse response = (RerentServiceFeeResponse) data;
                RerentServiceFeeResponse.Data feeData = response.getData();
                // Example: an amount of "12.50" parses to 12.5 and is formatted for the project
                // held in c before it is placed in the benefits tip. A string that is not a number
                // makes parseDouble throw.
                String amount;
                // A missing fee or amount shows as 0.
                double parsedAmount = (feeData != null && (amount = feeData.getAmount()) != null) ? Double.parseDouble(amount) : 0.0d;
                ((ActivityRerentRulesBinding) activity.getBinding()).tvBenefits.setText(String.format(activity.getString(R.string.Rerent_RerentRules_BenefitsTip), NumberUtil.INSTANCE.formatMoneyWithoutZero(parsedAmount, projectId)));
                return;
            }
            case 15: {
                // The created order goes on to its payment screen, for the stay it was ordered for.
                SteyPlusConfirmOrderActivity activity = (SteyPlusConfirmOrderActivity) this.b;
                SteyPlusListReservationResponse.Reservation reservation = (SteyPlusListReservationResponse.Reservation) this.c;
                SteyPlusCreateOrderResponse response = (SteyPlusCreateOrderResponse) data;
                // The cancel runs before the order is read, so it also happens when the answer has
                // no data.
                UiUtils.cancel();
                SteyPlusCreateOrderResponse.Data order = response.getData();
                // A missing order or reservation still starts the payment screen, with a null
                // orderId or reservationId extra.
                activity.startActivity(new Intent(activity, PayServiceActivity.class).putExtra("orderId", order != null ? order.getOrderId() : null)
                        .putExtra("reservationId", reservation != null ? reservation.getId() : null));
                return;
            }
            case 21: {
                // The reservations are kept for the scenario pages, and the scenario grid shows the
                // listed scenarios.
                SteyCenterFragment fragment = (SteyCenterFragment) this.b;
                ReservationEntity reservationEntity = (ReservationEntity) this.c;
                ListScenarioResponse response = (ListScenarioResponse) data;
                // Each step tolerates null, so a missing reservation answer hands null to
                // setExtraItems, and missing scenario data hands null to the adapter.
                ReservationEntity.Data reservations = reservationEntity != null ? reservationEntity.getData() : null;
                fragment.setExtraItems(reservations != null ? reservations.getReservations() : null);
                ListScenarioResponse.Data scenarios = response.getData();
                ((ScenarioAdapter) ((FragmentSteyCenterBinding) fragment.binding).rcyGrid2.getAdapter()).setNewData(scenarios != null ? scenarios.getScenarios() : null);
                return;
            }
            case 28: {
                // The reservations the service can be bought for are offered for choosing.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.b;
                SteyPlusListAvaItemResponse.Item item = (SteyPlusListAvaItemResponse.Item) this.c;
                SteyPlusListReservationResponse response = (SteyPlusListReservationResponse) data;
                UiUtils.cancel();
                // A null context means the fragment is no longer attached. The cancel above has
                // already run, so no pop is left waiting.
                if (fragment.getContext() == null) {
                    return;
                }
                SteyPlusListReservationResponse.Data reservations = response.getData();
                // The chosen service item goes into the pop with the reservation list, so the pick
                // can be tied to that item.
                BasePopupView pop = new SteyPlusSelectReservationPop(fragment.getContext(), item, reservations != null ? reservations.getReservations() : null);
                pop.popupInfo = new PopupInfo();
                pop.show();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (this.a) {
            case 3: {
                // One cancel reason at a time: the tapped row is checked, its text shown, the
                // others cleared. The cancel button (in the Other reason row) is enabled once any
                // reason is ticked and sends the checked reason.
                if (view.getId() == R.id.tv_cancel) {
                    // The cancel button is checked before the checkbox so that its tap sends the
                    // request rather than changing the selection.
                    com.torrozo.app.activity.CancelBookingActivity activity = (com.torrozo.app.activity.CancelBookingActivity) this.c;
                    java.util.HashMap<String, Object> body = new java.util.HashMap<>();
                    body.put("reservationId", activity.getIntent().getStringExtra("reservationId"));
                    // The loop does not stop at the first match, so if several rows were checked
                    // the last one's reason and detail win. With none checked, the body holds only
                    // reservationId.
                    for (Object row : adapter.getData()) {
                        if (((CancelReasonViewBean) row).getCheck()) {
                            body.put("operationReasonId", ((CancelReasonViewBean) row).getOperationReasonId());
                            body.put("detail", ((CancelReasonViewBean) row).getDetail());
                        }
                    }
                    // CancelBookingDataCallback type 1 takes the answer; no separate error
                    // callback is given.
                    new app.api.ApiClient(20).postJson(app.api.ApiClient.api("/me/booking/cancel-reservation"),
                            new com.torrozo.app.activity.CancelBookingDataCallback(activity, 1), null, DefaultEntity.class, body, false, true);
                    return;
                }
                if (view.getId() != R.id.checkbox) {
                    return;
                }
                List<?> rows = adapter.getData();
                for (int i = 0; i < rows.size(); i++) {
                    CancelReasonViewBean row = (CancelReasonViewBean) rows.get(i);
                    // Example: a tap on row 2 of 5 checks row 2 and clears rows 0, 1, 3 and 4. Row
                    // 2 shows its subtitle only if its type is 3 and its text field only if its
                    // type is 4.
                    boolean checked = i == position;
                    row.setCheck(checked);
                    row.setShowSubTitle(checked && row.getType() == 3);
                    row.setShowEditText(checked && row.getType() == 4);
                    // Every row is enabled, not only the checked one, because the cancel button is
                    // drawn in a row other than the tapped one.
                    row.setCancelEnable(true);
                }
                // A full refresh is needed because the old and new checked rows both change,
                // wherever they sit.
                adapter.notifyDataSetChanged();
                return;
            }
            case 16: {
                // The tapped language is ticked and handed back to the caller.
                UserPreferredLanguageActivity activity = (UserPreferredLanguageActivity) this.c;
                if (view.getId() != R.id.view_top) {
                    return;
                }
                List<?> rows = adapter.getData();
                for (int i = 0; i < rows.size(); i++) {
                    ((PreferredLanguage) rows.get(i)).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                UiUtils.showProgress(activity);
                // The chosen language is read after the flags are set and posted to the main
                // handler, so DispatchTask 24 runs once this click has returned.
                activity.getMainHandler().post(new DispatchTask(24, activity, rows.get(position)));
                return;
            }
            case 23: {
                // Choosing a preset answer clears the custom option.
                OnboardingFourFragment fragment = (OnboardingFourFragment) this.c;
                if (view.getId() != R.id.view_top) {
                    return;
                }
                // Only one preset stays selected: the tapped row is set and every other row is
                // cleared.
                List<?> rows = adapter.getData();
                for (int i = 0; i < rows.size(); i++) {
                    ((ChoiceViewBean) rows.get(i)).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                ((FragmentOnboardingFourBinding) fragment.binding).etCheckbox.setChecked(false);
                // Called after the custom box is unchecked, so the submit button is judged on the
                // new state.
                fragment.updateSubmitButton();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.a) {
            case 2: {
                // Buzz detail sheet: the owner deletes the buzz, others block its writer or report
                // it. BuzzDetailCallback takes a delete as type 4 and a block as any type above 5.
                BuzzDetailActivity activity = (BuzzDetailActivity) this.b;
                ArrayList<?> items = (ArrayList<?>) this.c;
                // The label text picks the action by comparing it to localized strings. A label
                // that matches none of them does nothing.
                String label = (String) items.get(position);
                // With no buzz loaded, no option acts, including Report.
                if (activity.getBuzzItem() == null) {
                    return;
                }
                if (activity.getString(R.string.Button_Report).equals(label)) {
                    activity.startActivity(new Intent(activity, ReportActivity.class).putExtra("id", activity.getBuzzItem().getBuzzId()).putExtra("from", "buzz"));
                } else if (activity.getString(R.string.Button_Delete).equals(label)) {
                    // No source names the endpoint that removes a buzz; it is named after remove-comment.
                    UiUtils.showProgress(activity);
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("buzzId", activity.getBuzzItem().getBuzzId());
                    // The project id is read from the session at tap time.
                    body.put("projectId", SessionState.accessor.getProjectId2());
                    // The same BuzzDetailCallback type 4 is given as both the data and the error
                    // listener, so the screen handles either outcome.
                    new ApiClient(20).postJson(ApiClient.api("/community/buzz/remove"), new BuzzDetailCallback(activity, 4),
                            new BuzzDetailCallback(activity, 4), DefaultEntity.class, new org.json.JSONObject(body).toString(), true, true);
                } else if (activity.getString(R.string.Button_Block).equals(label)) {
                    blockUser(activity, activity.getBuzzItem().getCreator().getUserId(), new BuzzDetailCallback(activity, 6));
                }
                return;
            }
            case 5: {
                // Event detail sheet: rows are told apart by their label.
                ArrayList<?> items = (ArrayList<?>) this.b;
                EventDetailActivity activity = (EventDetailActivity) this.c;
                String label = (String) items.get(position);
                EventBean event = activity.getEventBean();
                // Add to calendar is checked before the null-event guard, so it works even when no
                // event bean is set.
                if (activity.getString(R.string.Community_EventDetail_AddToCalendarBtn).equals(label)) {
                    activity.addToCalendar();
                } else if (event == null) {
                    return;
                } else if (activity.getString(R.string.Button_Report).equals(label)) {
                    activity.startActivity(new Intent(activity, ReportActivity.class).putExtra("id", event.getEventId()).putExtra("from", "event"));
                } else if (activity.getString(R.string.Button_Block).equals(label)) {
                    // Blocking hides the host and their events; EventDetailCallback type 6 closes the detail.
                    blockUser(activity, event.getInitiator().getUserId(), new EventDetailCallback(activity, 6));
                } else if (activity.getString(R.string.Community_EventDetail_CopyEventBtn).equals(label)) {
                    activity.startActivity(new Intent(activity, CreateEventActivity.class).putExtra("data", event));
                } else if (activity.getString(R.string.Community_EventDetail_CanTheEventBtn).equals(label)) {
                    activity.startActivity(new Intent(activity, CancelReasonActivity.class).putExtra("eventid", event.getEventId()));
                }
                return;
            }
            default:
                return;
        }
    }

    /** Blocks a resident as the profile's menu does; the callback takes the answer. */
    private static <T extends DataCallback<Object> & callback.ErrorCallback<Object>> void blockUser(android.app.Activity activity, String userId, T callback) {
        // The progress is shown before the request. The callback, passed as both the data and the
        // error listener, receives the answer. The body holds only blockedUserId.
        UiUtils.showProgress(activity);
        HashMap<String, Object> body = new HashMap<>();
        body.put("blockedUserId", userId);
        new ApiClient(20).postJson(ApiClient.api("/community/explore/block-user"), callback, callback, DefaultEntity.class,
                new org.json.JSONObject(body).toString(), true, true);
    }

    @Override
    public final void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // Mode 14: the swipe menu of a schedule row removes that schedule, then the list reloads.
        ScheduleActivity activity = (ScheduleActivity) this.b;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) this.c;
        // The menu closes first, even when no item is found at that position.
        menuBridge.closeMenu();
        ScheduleListResponse.ScenarioScheduleItem item = (ScheduleListResponse.ScenarioScheduleItem) adapter.getItem(position);
        // A null item ends the handler before any progress or request.
        if (item == null) {
            return;
        }
        UiUtils.showProgress(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("spaceScenarioScheduleId", item.getSpaceScenarioScheduleId());
        // On success the schedules reload through loadSchedules. MultiCallbackListener 12 is
        // passed as the other listener.
        new ApiClient(20).postRequest("https://gateway.example".concat("/api/app").concat("/home/iot/schedule/remove"),
                (DataCallback<DefaultEntity>) removed -> activity.loadSchedules(), new MultiCallbackListener(12), DefaultEntity.class, params, true, true);
    }

    @Override
    public final void onClick(View view) {
        // Mode 19: the rerent entry opens the rerent page of the current reservation.
        IotFragment fragment = (IotFragment) this.b;
        TextView textView = (TextView) this.c;
        // The reservation is read at click time, not when the listener was built, so the page
        // opens for whichever reservation is current then.
        ReservationEntity.Reservation reservation = SessionState.currentReservation;
        if (reservation == null || fragment.getContext() == null) {
            return;
        }
        // The Intent uses the text view's context, while the fragment starts it, after the
        // fragment's context was checked above.
        fragment.startActivity(new Intent(textView.getContext(), MyRerentActivity.class).putExtra("reservationId", reservation.getReservationId()).putExtra("projectId", reservation.getProjectId()));
    }
}
