/*
 * Sends the chat input when the keyboard's send action fires. The trimmed text becomes a
 * MessageSend, which is sent over the activity's web socket bus and inserted into the chat view
 * model as a local message. A delayed resend is then scheduled and the input is cleared.
 */
package com.torrozo.app.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torrozo.app.chat.ChatUtil;
import com.torrozo.app.chat.Message;
import com.torrozo.app.chat.MessageSend;
import com.torrozo.app.databinding.ActivitySteySupportBinding;

public final class SteySupportEditorActionListener implements TextView.OnEditorActionListener {
    public final SteySupportActivity activity;

    public SteySupportEditorActionListener(SteySupportActivity steySupportActivity) {
        this.activity = steySupportActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4 is the IME send action
        if (actionId == 4) {
            SteySupportActivity steySupportActivity = this.activity;
            String text = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(((ActivitySteySupportBinding) steySupportActivity.binding).inputEdit);
            // Input that is blank after trimming sends nothing and leaves the field unchanged.
            if (!TextUtils.isEmpty(text)) {
                // isToUser picks direct_message, else freetext; the responder account and project
                // ids come from the launching intent.
                String messageType = steySupportActivity.isToUser ? "direct_message" : "freetext";
                String sessionId = steySupportActivity.sessionId;
                ChatUtil util = ChatUtil.INSTANCE;
                MessageSend send = util.generateMessageSend("send_message", messageType, text, sessionId, null, "text", steySupportActivity.getIntent().getStringExtra("responderAccountId"), steySupportActivity.getIntent().getStringExtra("projectId"));
                steySupportActivity.webSocketBus.sendMessage(send);
                Message message = util.covertToMessage(send);
                steySupportActivity.getChatViewModel().insert(message);
                // Both types chosen above are in this list, so a resend is always scheduled for
                // text sent here.
                switch (messageType) {
                    case "freetext":
                    case "direct_message":
                    case "prompt_text":
                        steySupportActivity.resendDelayed(send);
                        break;
                    default:
                        break;
                }
                ((ActivitySteySupportBinding) steySupportActivity.binding).inputEdit.setText("");
            }
        }
        // Returning true consumes every editor action, including ones other than send.
        return true;
    }
}
