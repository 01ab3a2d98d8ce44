/*
 * Handles the result of an image upload for an existing chat message. On success, the first
 * uploaded image's URL is written into the message, which is then sent over the web socket bus and
 * gets a resend scheduled. On failure, a message with an id is marked send_failed in the chat view
 * model. Variant 0 always puts the URL in the payload content; other variants use the direct
 * message content when the activity's isToUser is set, and the payload content otherwise.
 */
package com.torrozo.app.activity;

import com.torrozo.app.chat.MessageSend;
import com.torrozo.app.entity.UploadImageResponse;

import java.util.List;

import callback.DataCallback;
import callback.ErrorCallback;

public final class SteySupportUploadCallback implements DataCallback, ErrorCallback {
    public final int variant;
    public final SteySupportActivity activity;
    public final MessageSend message;

    public SteySupportUploadCallback(MessageSend messageSend, SteySupportActivity steySupportActivity, int i) {
        this.variant = i;
        this.message = messageSend;
        this.activity = steySupportActivity;
    }

    /**
     * This constructor fixes the variant at 1.
     */
    public SteySupportUploadCallback(SteySupportActivity steySupportActivity, MessageSend messageSend) {
        this.variant = 1;
        this.activity = steySupportActivity;
        this.message = messageSend;
    }

    @Override
    public void onData(Object data) {
        int i = this.variant;
        MessageSend send = this.message;
        SteySupportActivity steySupportActivity = this.activity;
        UploadImageResponse response = (UploadImageResponse) data;
        switch (i) {
            case 0: {
                // The message is only sent once the uploaded image URL is known
                UploadImageResponse.Data responseData = response.getData();
                // A null data block or an empty image list sends nothing and leaves the message
                // status as it was.
                if (responseData != null) {
                    List<UploadImageResponse.Image> images = responseData.getImages();
                    if (images != null && !images.isEmpty()) {
                        MessageSend.Payload messagePayload3 = send.getMessagePayload();
                        if (messagePayload3 != null) {
                            // Only the first image's URL is used: with images [a, b], the content
                            // becomes a's URL.
                            messagePayload3.setContent(response.getData().getImages().get(0).getUrl());
                        }
                        steySupportActivity.webSocketBus.sendMessage(send);
                        steySupportActivity.resendDelayed(send);
                    }
                }
                return;
            }
            default: {
                UploadImageResponse.Data responseData = response.getData();
                if (responseData != null) {
                    List<UploadImageResponse.Image> images = responseData.getImages();
                    if (images != null && !images.isEmpty()) {
                        if (steySupportActivity.isToUser) {
                            MessageSend.Payload messagePayload = send.getMessagePayload();
                            MessageSend.Content directMessageContent = messagePayload != null ? messagePayload.getDirectMessageContent() : null;
                            // If the payload or its direct message content is null, no URL is
                            // written, but the message is still sent.
                            if (directMessageContent != null) {
                                directMessageContent.setUrl(response.getData().getImages().get(0).getUrl());
                            }
                        } else {
                            MessageSend.Payload messagePayload2 = send.getMessagePayload();
                            if (messagePayload2 != null) {
                                messagePayload2.setContent(response.getData().getImages().get(0).getUrl());
                            }
                        }
                        steySupportActivity.webSocketBus.sendMessage(send);
                        steySupportActivity.resendDelayed(send);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(Object error) {
        int i = this.variant;
        SteySupportActivity steySupportActivity;
        MessageSend message2;
        // Every variant ends the same way: a non-null message id is marked send_failed, and a null
        // id changes nothing.
        if (i != 0) {
            if (i == 1) {
                steySupportActivity = this.activity;
                message2 = this.message;
                String messageId = message2.getMessageId();
                if (messageId != null) {
                    steySupportActivity.getChatViewModel().updateMessageStatus("send_failed", messageId);
                    return;
                }
                return;
            } else if (i != 2) {
                steySupportActivity = this.activity;
                message2 = this.message;
                String messageId2 = message2.getMessageId();
                if (messageId2 != null) {
                    steySupportActivity.getChatViewModel().updateMessageStatus("send_failed", messageId2);
                    return;
                }
                return;
            }
        }
        steySupportActivity = this.activity;
        message2 = this.message;
        String messageId3 = message2.getMessageId();
        if (messageId3 != null) {
            steySupportActivity.getChatViewModel().updateMessageStatus("send_failed", messageId3);
        }
    }
}
