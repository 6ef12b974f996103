/*
 * Connects the app to the Hyphenate chat SDK through EaseUI. initChat must succeed before anything
 * else: only then are appContext and easeUI set, the profile, settings and notification providers
 * installed, and the message listener registered, and getNotifier and those providers depend on
 * the stored fields. loginChat signs in and, on success, stores avatar and nickname, then posts
 * the unread count as event 8193; the listener posts the same event whenever messages arrive or
 * are read. logout ends any running call before signing out and forwards each SDK result to the
 * caller's callback.
 */
package com.hyphenate.easeui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.custom.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.dordaza.lib.utils.LogUtil;
import com.dordaza.library.android.ChatConstant;
import com.dordaza.library.config.Events;

import java.util.List;

public class IChatServiceImpl {
    protected static final String TAG = "HxHelper";
    private Context appContext;
    private EaseUI easeUI;
    /**
     * Held so the listener registered with the chat manager stays reachable from this object; it
     * is null until registerMessageListener runs.
     */
    protected EMMessageListener messageListener = null;

    /**
     * Calls initChat with no other setup.
     */
    public void init(Context context) {
        initChat(context);
    }

    public void initChat(Context context) {
        EMOptions initChatOptions = initChatOptions();
        // If EaseUI init returns false, nothing here is set up: appContext and easeUI stay null
        // and no listener is registered, so a later getNotifier call would throw.
        if (EaseUI.getInstance().init(context, initChatOptions)) {
            this.appContext = context;
            // Debug logging of the SDK client is turned off on every successful init.
            EMClient.getInstance().setDebugMode(false);
            this.easeUI = EaseUI.getInstance();
            setEaseUIProviders();
            registerMessageListener();
        }
    }

    // The user id doubles as the password
    public void loginChat(final String id, final String avatar, final String nickName) {
        // Only the log line reports a failure; no callback reaches the caller, and the event is
        // posted only on success.
        EMClient.getInstance().login(id, id, new EMCallBack() {
            @Override
            public void onError(int i, String error) {
                Log.e(IChatServiceImpl.TAG, "loginChat: onError " + i + " " + error);
            }

            @Override
            public void onProgress(int i, String status) {
            }

            @Override
            public void onSuccess() {
                // The EaseUser built here is filled in but never passed on; only the ChatConstant
                // call stores the avatar and nickname.
                EaseUser easeUser = new EaseUser(id);
                if (avatar != null && !avatar.isEmpty()) {
                    easeUser.setAvatar(avatar);
                }
                if (nickName != null && !nickName.isEmpty()) {
                    easeUser.setNickname(nickName);
                }
                // The raw values go to ChatConstant, including null or empty ones that the
                // EaseUser setters above skipped.
                ChatConstant.INSTANCE.saveAvatarAndNick(id, avatar, nickName);
                // Posts the unread count right after login so listeners of event 8193 start from
                // the current number.
                Events.INSTANCE.post(8193, EMClient.getInstance().chatManager().getUnreadMessageCount());
            }
        });
    }

    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        // Invitations are not auto-accepted, read acks are requested, and delivery acks are not.
        options.setAcceptInvitationAlways(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);
        return options;
    }

    protected void setEaseUIProviders() {
        // The profile provider returns a fresh EaseUser holding only the username and its initial
        // letter, with no avatar or nickname.
        this.easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return IChatServiceImpl.this.getUserInfo(username);
            }
        });
        // Every notification, sound, vibration and speaker check returns true, so no message is
        // ever filtered by settings.
        this.easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
        this.easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getDisplayedText(EMMessage message) {
                String messageDigest = EaseCommonUtils.getMessageDigest(message, IChatServiceImpl.this.appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    // For text messages, any bracketed run of 2 or 3 characters, such as an emoji
                    // code like "[ab]", is replaced by a fixed placeholder before display.
                    messageDigest = messageDigest.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                EaseUser userInfo = IChatServiceImpl.this.getUserInfo(message.getFrom());
                // getUserInfo never returns null, so the else branches that use the raw sender id
                // are not reached with the current provider.
                if (userInfo != null) {
                    if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        // A message that mentions the current user shows only a fixed format
                        // string with the nickname, without the message text.
                        return String.format("择偶标准：%s", userInfo.getNickname());
                    }
                    return userInfo.getNickname() + ": " + messageDigest;
                } else if (EaseAtMessageHelper.get().isAtMeMsg(message)) {
                    return String.format("择偶标准：%s", message.getFrom());
                } else {
                    return message.getFrom() + ": " + messageDigest;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int i, int i2) {
                // Returning null leaves the summary text of grouped notifications to EaseNotifier.
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // Tapping a notification opens ChatActivity with the sender's id as "userId", so
                // it opens the conversation with that sender.
                Intent intent = new Intent(IChatServiceImpl.this.appContext, ChatActivity.class);
                intent.putExtra("userId", message.getFrom());
                return intent;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                // Returning 0 means no icon is chosen here for the notification.
                return 0;
            }

            @Override
            public String getTitle(EMMessage message) {
                return IChatServiceImpl.this.appContext.getString(R.string.app_name);
            }
        });
    }

    private EaseUser getUserInfo(String username) {
        // Builds a new user object on every call; nothing is cached or looked up.
        EaseUser easeUser = new EaseUser(username);
        EaseCommonUtils.setUserInitialLetter(easeUser);
        return easeUser;
    }

    protected void registerMessageListener() {
        this.messageListener = new EMMessageListener() {
            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
            }

            @Override
            public void onMessageReceived(List<EMMessage> list) {
                LogUtil.e("onMessageReceived: hxHelper");
                for (EMMessage message : list) {
                    // Each received message triggers vibration and tone, whether or not the app is
                    // in the foreground.
                    IChatServiceImpl.this.getNotifier().vibrateAndPlayTone(message);
                    EaseUser easeUser = new EaseUser(message.getFrom());
                    // The avatar defaults to the launcher icon's resource id as a string and the
                    // nickname to "--" when the message carries no such attributes; this EaseUser
                    // is not stored anywhere.
                    easeUser.setAvatar(message.getStringAttribute("msg_attr_avatar", "" + R.drawable.ic_launcher));
                    easeUser.setNickname(message.getStringAttribute("msg_attr_nick", "--"));
                    // A system notification is shown only when no activity of the app is in the
                    // foreground.
                    if (!IChatServiceImpl.this.easeUI.hasForegroundActivies()) {
                        IChatServiceImpl.this.getNotifier().notify(message);
                    }
                }
                // Posted once per batch after the loop, so the count includes every message in the
                // list.
                Events.INSTANCE.post(8193, EMClient.getInstance().chatManager().getUnreadMessageCount());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
                for (EMMessage message : list) {
                    // A recalled group message that mentioned the user clears the mention mark for
                    // that group, keyed by the message's target.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(message)) {
                        EaseAtMessageHelper.get().removeAtMeGroup(message.getTo());
                    }
                    // Replace the recalled message with a local text notice
                    EMMessage recallNotice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    recallNotice.addBody(new EMTextMessageBody(String.format("择偶标准：%s", message.getFrom())));
                    recallNotice.setFrom(message.getFrom());
                    recallNotice.setTo(message.getTo());
                    // The notice copies sender, target, time and chat type from the recalled
                    // message and is saved as already read and successful, so it sits where the
                    // original was without raising the unread count.
                    recallNotice.setUnread(false);
                    recallNotice.setMsgTime(message.getMsgTime());
                    recallNotice.setLocalTime(message.getMsgTime());
                    recallNotice.setChatType(message.getChatType());
                    recallNotice.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(recallNotice);
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
                // Reading messages changes the unread count, so the same event is posted again.
                Events.INSTANCE.post(8193, EMClient.getInstance().chatManager().getUnreadMessageCount());
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(IChatServiceImpl.TAG, "change:");
                EMLog.d(IChatServiceImpl.TAG, "change:" + change);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(this.messageListener);
        // The conversation listener does nothing on update.
        EMClient.getInstance().chatManager().addConversationListener(new EMConversationListener() {
            @Override
            public void onCoversationUpdate() {
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        // Any active call is ended before logout; a failure there is only printed, so logout
        // always goes ahead.
        endCall();
        Log.d(TAG, "logout: " + unbindToken);
        EMClient.getInstance().logout(unbindToken, new EMCallBack() {
            @Override
            public void onError(int i, String error) {
                Log.d(IChatServiceImpl.TAG, "logout: onError");
                // The caller's callback is optional; each result is forwarded only when it is not
                // null.
                EMCallBack back = callback;
                if (back != null) {
                    back.onError(i, error);
                }
            }

            @Override
            public void onProgress(int i, String status) {
                EMCallBack back = callback;
                if (back != null) {
                    back.onProgress(i, status);
                }
            }

            @Override
            public void onSuccess() {
                Log.d(IChatServiceImpl.TAG, "logout: onSuccess");
                EMCallBack back = callback;
                if (back != null) {
                    back.onSuccess();
                }
            }
        });
    }

    public EaseNotifier getNotifier() {
        // easeUI is set only after a successful initChat; before that this call throws a
        // NullPointerException.
        return this.easeUI.getNotifier();
    }

    void endCall() {
        // Exceptions from ending a call, for example when no call is running, are printed and
        // swallowed so they cannot stop logout.
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
