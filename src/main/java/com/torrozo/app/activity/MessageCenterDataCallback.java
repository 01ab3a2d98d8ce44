/*
 * Handles two responses that both can end in opening a chat for the conversation in bean. Action 0
 * takes the account's project lookup, calls UiUtils.cancel and opens the chat with the project id.
 * Any other action takes the privacy-consent answer and either shows a consent popup, whose
 * agreement goes to PrivacyAgreeChatListener, or opens the chat with the responder's name and
 * avatar. Missing conversation or account data does not stop navigation: ids fall back to empty
 * strings and names to null.
 */
package com.torrozo.app.activity;

import com.lxj.xpopup.core.BasePopupView;
import com.torrozo.app.chat.MessageResponse;
import com.torrozo.app.entity.GetAccountPrivacyConsentResponse;
import com.torrozo.app.entity.GetImAccountProjectResponse;
import com.torrozo.app.entity.MessageCenterViewBean;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.PrivacyC2CPop;

import callback.DataCallback;

public final class MessageCenterDataCallback implements DataCallback {
    public final int action;

    public final MessageCenterActivity activity;

	public MessageCenterDataCallback(
		MessageCenterActivity activity, MessageCenterViewBean bean, int action) {
		this.action = action;
		this.activity = activity;
		this.bean = bean;
	}

	/**
	 * The message-center row whose conversation is opened; it is also handed to
	 * PrivacyAgreeChatListener when consent is asked.
	 */
	public final MessageCenterViewBean bean;

	@Override
	public final void onData(Object it) {
		switch (action) {
			case 0: {
				GetImAccountProjectResponse response = (GetImAccountProjectResponse) it;
				int DEFAULT_TYPE = MessageCenterActivity.DEFAULT_TYPE;
				UiUtils.cancel();
				SwitchToActivityUtil util = SwitchToActivityUtil.INSTANCE;
				MessageResponse conversation = bean.getConversation();
				String conversationId = conversation != null ? conversation.getConversationId() : null;
				// An empty id is passed instead of null, for example when the bean has no
				// conversation.
				if (conversationId == null) {
					conversationId = "";
				}

				String responderAccountId = conversation != null ? conversation.getResponderAccountId() : null;
				if (responderAccountId == null) {
					responderAccountId = "";
				}

				GetImAccountProjectResponse.Data data = response.getData();
				String projectId = data != null ? data.getProjectId() : null;
				String displayName = null;
				if (conversation != null) {
					MessageResponse.AccountInfo accountInfo = conversation.getResponderAccountInfo();
					if (accountInfo != null) {
						displayName = accountInfo.getDisplayName();
					}
				}

				// On this path the fourth argument is false, projectId comes from the response,
				// and the fifth and seventh arguments are null.
				util.navToChatPage(activity, conversationId, responderAccountId, false, null, projectId, null, displayName);
				return;
			}
			default: {
				GetAccountPrivacyConsentResponse response = (GetAccountPrivacyConsentResponse) it;
				int DEFAULT_TYPE = MessageCenterActivity.DEFAULT_TYPE;
				GetAccountPrivacyConsentResponse.Data data = response.getData();
				// Only an explicit false consent shows the popup; null data counts as consent and
				// goes straight to the chat.
				if (data != null && !data.getPrivacyConsent()) {
					com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
					popupInfo.a = popupInfo.b = Boolean.FALSE;
					BasePopupView popup = new PrivacyC2CPop(activity,
						new PrivacyAgreeChatListener(activity, bean));
					popup.popupInfo = popupInfo;
					popup.show();
				} else {
					SwitchToActivityUtil util = SwitchToActivityUtil.INSTANCE;
					MessageResponse conversation = bean.getConversation();
					String conversationId = conversation != null ? conversation.getConversationId() : null;
					if (conversationId == null) {
						conversationId = "";
					}

					String responderAccountId = conversation != null ? conversation.getResponderAccountId() : null;
					if (responderAccountId == null) {
						responderAccountId = "";
					}

					String displayName = null;
					String avatar = null;
					if (conversation != null) {
						MessageResponse.AccountInfo accountInfo = conversation.getResponderAccountInfo();
						if (accountInfo != null) {
							displayName = accountInfo.getDisplayName();
							avatar = accountInfo.getAvatar();
						}
					}

					// Here the flag is true and no project id is passed; the display name fills
					// both the fifth and last arguments, with the avatar seventh.
					util.navToChatPage(activity, conversationId, responderAccountId, true, displayName, null, avatar, displayName);
				}


			}
		}


	}

}
