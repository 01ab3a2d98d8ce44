/*
 * Handles the answer to the privacy popup shown before a one-to-one chat. Agreeing opens the chat
 * page for the conversation in the selected message-center item; disagreeing does nothing. Every
 * value is read from the bean's conversation at click time, so a conversation set after
 * construction is still used.
 */
package com.torrozo.app.activity;

import com.torrozo.app.chat.MessageResponse;
import com.torrozo.app.entity.MessageCenterViewBean;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.PrivacyC2CPop;

public final class PrivacyAgreeChatListener implements PrivacyC2CPop.OnClickListener {
    public final MessageCenterActivity activity;
    public final MessageCenterViewBean bean;

    @Override // com.torrozo.app.widget.PrivacyC2CPop.OnClickListener
    public final void agree() {
        String conversationId;
        String displayName;
        String avatar;
        String displayName2 = null;
        MessageResponse.AccountInfo responderAccountInfo;
        MessageCenterActivity messageCenterActivity = this.activity;
        SwitchToActivityUtil switchToActivityUtil = SwitchToActivityUtil.INSTANCE;
        MessageCenterViewBean messageCenterViewBean = this.bean;
        // Each value below calls getConversation() again and checks for null on its own. A missing
        // conversation or account info never throws.
        MessageResponse conversation = messageCenterViewBean.getConversation();
        String str = "";
        if (conversation == null || (conversationId = conversation.getConversationId()) == null) {
            // Ids fall back to an empty string, while the name and avatar below stay null when
            // they are missing.
            conversationId = "";
        }
        MessageResponse conversation2 = messageCenterViewBean.getConversation();
        if (conversation2 != null) {
            String responderAccountId = conversation2.getResponderAccountId();
            if (responderAccountId != null) {
                // The responder's account id is passed as the chat page's second argument; it is
                // empty when unknown.
                str = responderAccountId;
            }
        }
        MessageResponse conversation3 = messageCenterViewBean.getConversation();
        if (conversation3 != null && (responderAccountInfo = conversation3.getResponderAccountInfo()) != null) {
            displayName = responderAccountInfo.getDisplayName();
        } else {
            displayName = null;
        }
        MessageResponse conversation4 = messageCenterViewBean.getConversation();
        if (conversation4 != null && (responderAccountInfo = conversation4.getResponderAccountInfo()) != null) {
            avatar = responderAccountInfo.getAvatar();
        } else {
            avatar = null;
        }
        MessageResponse conversation5 = messageCenterViewBean.getConversation();
        if (conversation5 != null) {
            MessageResponse.AccountInfo responderAccountInfo2 = conversation5.getResponderAccountInfo();
            if (responderAccountInfo2 != null) {
                displayName2 = responderAccountInfo2.getDisplayName();
            }
        }
        // The responder's display name is passed twice, in the fifth and eighth argument slots,
        // and the sixth argument is always null.
        switchToActivityUtil.navToChatPage(messageCenterActivity, conversationId, str, true, displayName, null, avatar, displayName2);
    }

    @Override // com.torrozo.app.widget.PrivacyC2CPop.OnClickListener
    public final void disagree() {
    }

    public PrivacyAgreeChatListener(MessageCenterActivity messageCenterActivity, MessageCenterViewBean messageCenterViewBean) {
        this.activity = messageCenterActivity;
        this.bean = messageCenterViewBean;
    }
}
