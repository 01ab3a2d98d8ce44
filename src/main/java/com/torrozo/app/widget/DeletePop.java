/*
 * Shows a popup with one delete option for a comment. It deletes a buzz comment when
 * buzzCommentList is non-null, and an event comment otherwise. Tapping shows a progress indicator,
 * dismisses the popup, and posts a JSON body of ids plus the session project id to the matching
 * remove endpoint. On success the matching comment is removed from the caller's list in place, and
 * the list is broadcast in an EventFilter through EventBus with a toast. On failure only the
 * progress indicator is closed. Every dismissal also posts a PopDismissEvent.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import callback.DataCallback;
import callback.ErrorCallback;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.AttachPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.BuzzCommentListBean;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.EventCommentListBean;
import com.torrozo.app.utils.UiUtils;
import app.event.EventFilter;
import app.event.PopDismissEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DeletePop extends AttachPopupView {

    /**
     * The id matched against each list entry and also sent as the comment id in the request.
     */
    private final String commentId;
    /**
     * The list is shared with the caller and changed in place when deletion succeeds, so the
     * caller's copy updates as well.
     */
    private final List<BuzzCommentListBean.Comment> buzzCommentList;
    private final List<EventCommentListBean.Comment> eventCommentList;
    private final String eventId;
    private final String buzzId;

    public DeletePop(@NonNull Context context, String commentId, List<BuzzCommentListBean.Comment> buzzCommentList, List<EventCommentListBean.Comment> eventCommentList, String eventId, String buzzId) {
        super(context);

        this.commentId = commentId;
        this.buzzCommentList = buzzCommentList;
        this.eventCommentList = eventCommentList;
        this.eventId=eventId;
        this.buzzId=buzzId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_delete;
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑

    @Override
    public void onCreate() {
        super.onCreate();

        // The branch depends only on whether the buzz list is null, so an empty buzz list still
        // deletes a buzz comment. In the other branch eventCommentList may be null; the loop is
        // then skipped and null is broadcast.
        if (buzzCommentList != null) {
            findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiUtils.showProgress(getContext());
                    // Dismissing before the request means onDismiss posts its PopDismissEvent
                    // right away, before the server replies.
                    dismiss();

                    ApiClient client = new ApiClient(20);
                    String buzzId = DeletePop.this.buzzId;
                    // The project id is read from the session when the button is tapped, not when
                    // the popup is built.
                    String projectId = SessionState.accessor.getProjectId2();
                    String buzzCommentId = commentId;
                    DataCallback<DefaultEntity> callback = new DataCallback<DefaultEntity>() {

                        @Override
                        public void onData(DefaultEntity entity) {
                            // The progress indicator is cancelled here and in onError.
                            UiUtils.cancel();
                            if (buzzCommentList != null) {
                                for (int i = 0; i < buzzCommentList.size(); i++) {
                                    // Objects.equals lets a null id on either side compare without
                                    // throwing. The break stops after the first match, so only one
                                    // entry is removed.
                                    if (Objects.equals(commentId, buzzCommentList.get(i).getBuzzCommentId())) {
                                        buzzCommentList.remove(i);
                                        break;
                                    }
                                }
                            }

                            // Subscribers tell buzz updates apart by this type string. They get
                            // the list in the second slot, with null in the third.
                            EventBus.getDefault().post(new EventFilter("BUZZ_COMMENT_DELETE1", buzzCommentList,null));
                            Toaster.show(R.string.Toast_Deleted);

                        }
                    };
                    ErrorCallback<DefaultEntity> errorCallback = new ErrorCallback<DefaultEntity>() {
                        @Override
                        public void onError(DefaultEntity data) {
                            UiUtils.cancel();
                        }
                    };
                    // JSONObject built from the map gives a body such as
                    // {"buzzId":"b1","projectId":"p1","buzzCommentId":"c1"}. Key order follows the
                    // HashMap and is not fixed.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("buzzId", buzzId);
                    map.put("projectId", projectId);
                    map.put("buzzCommentId", buzzCommentId);
                    client.postRequest("https://gateway.example/api/app" + "/community/buzz/remove-comment",
                            callback, errorCallback, DefaultEntity.class, new JSONObject(map).toString(), true, true);
                }
            });
        } else {
            // Handles the event-comment branch. It has the same sequence as the buzz branch but
            // uses an event id and a different endpoint.
            findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiUtils.showProgress(getContext());
                    dismiss();

                    ApiClient client = new ApiClient(20);
                    String eventId = DeletePop.this.eventId;
                    String eventCommentId = commentId;
                    String projectId = SessionState.accessor.getProjectId2();
                    DataCallback<DefaultEntity> callback = new DataCallback<DefaultEntity>() {

                        @Override
                        public void onData(DefaultEntity entity) {
                            UiUtils.cancel();
                            if (eventCommentList != null) {
                                for (int i = 0; i < eventCommentList.size(); i++) {
                                    // Only the first entry whose event comment id equals commentId
                                    // is removed.
                                    if (eventCommentList.get(i).getEventCommentId().equals(commentId)) {
                                        eventCommentList.remove(i);
                                        break;
                                    }
                                }
                            }

                            // The updated event list goes in the third slot, with null in the
                            // second, under a different type string from the buzz branch.
                            EventBus.getDefault().post(new EventFilter("EVENT_COMMENT_DELETE", null, eventCommentList));
                            Toaster.show(R.string.Toast_Deleted);
                        }
                    };
                    ErrorCallback<DefaultEntity> errorCallback = new ErrorCallback<DefaultEntity>() {
                        @Override
                        public void onError(DefaultEntity data) {
                            UiUtils.cancel();
                        }
                    };
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("eventId", eventId);
                    map.put("eventCommentId", eventCommentId);
                    map.put("projectId", projectId);
                    client.postRequest("https://gateway.example/api/app" + "/community/event/remove-comment",
                            callback, errorCallback, DefaultEntity.class, new JSONObject(map).toString(), true, true);
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // Posted on every dismissal, including the one triggered by the delete tap, so listeners
        // cannot use it to learn whether a deletion happened.
        EventBus.getDefault().post(new PopDismissEvent());
    }

}
