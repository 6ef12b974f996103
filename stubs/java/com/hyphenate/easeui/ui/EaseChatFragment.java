/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseChatFragment (the kit is not served):
 * a 1:1 text chat with the user named by the argument "userId" (the argument "send_content", when
 * given, is put in the input box). It shows the conversation, marks it read while on screen, sends
 * text messages (the helper sets their attributes first) and hands avatar and bubble clicks to the
 * helper. Its views are built in code.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Data flows from the chat manager to the list. onViewCreated runs initView, which reads the peer,
 * and then setUpView, which fetches the conversation, registers the message listener and
 * refreshes. refresh copies the conversation's messages into the adapter's list on the main
 * thread, posting itself there when called from another thread. Sending builds a text message,
 * lets the helper add attributes, sends it and refreshes; incoming messages trigger a refresh only
 * when one of them belongs to this peer. The listener is removed again in onDestroyView.
 */
public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EMMessage> messages = new ArrayList<>();
    private TextView titleView;
    private ListView listView;
    private EditText inputView;
    private Button sendButton;
    private MessageAdapter adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            for (EMMessage message : list) {
                if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                    refresh();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = EaseUserViews.dp(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(28);
        back.setTextColor(Color.BLACK);
        back.setPadding(padding, 0, padding * 2, 0);
        back.setContentDescription("Back");
        back.setOnClickListener(v -> onBackPressed());
        titleBar.addView(back);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(padding, padding, padding, padding);
        inputView = new EditText(context);
        inputView.setHint("Type a message");
        inputView.setMaxLines(4);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("Send");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    /** Reads the arguments and readies the input; subclasses add their own setup after calling this. */
    protected void initView() {
        Bundle args = getArguments();
        // Only the peer name and the draft text are read. The kit's fragment also takes a chat
        // type argument for group and chat-room chats, which this stub ignores.
        toChatUsername = args == null ? null : args.getString("userId");
        String content = args == null ? null : args.getString("send_content");
        if (!TextUtils.isEmpty(content)) {
            inputView.setText(content);
            inputView.setSelection(content.length());
        }
        // Without a user to write to, there is nothing to send.
        sendButton.setEnabled(!TextUtils.isEmpty(toChatUsername));
        sendButton.setOnClickListener(v -> {
            String text = inputView.getText().toString();
            if (!text.trim().isEmpty()) {
                inputView.setText("");
                sendTextMessage(text);
            }
        });
    }

    private void setUpView() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Leaves the chat: closes the activity that shows it. */
    public void onBackPressed() {
        requireActivity().finish();
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Shows the conversation anew, and marks it read while the chat is on screen; any thread. */
    private void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::refresh);
            return;
        }
        if (conversation == null || adapter == null) {
            return;
        }
        if (isResumed()) {
            conversation.markAllMessagesAsRead();
        }
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        titleView.setText(EaseUserViews.peerNick(conversation));
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    /**
     * This stub calls only onSetMessageAttributes and the avatar and bubble callbacks.
     * onEnterToChatDetails, onExtendMenuItemClick and onSetCustomChatRowProvider are never called
     * here, whereas the kit calls them from its title bar, extend menu and message list.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(EMMessage message);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            int padding = EaseUserViews.dp(context, 8);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.setPadding(padding, padding, padding, padding);

            ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            EaseUserViews.showAvatar(avatar, EaseUserViews.avatar(message));
            avatar.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(message);
                }
            });
            avatar.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(message);
                }
                return true;
            });
            int size = EaseUserViews.dp(context, 40);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(sent ? Gravity.END : Gravity.START);
            column.setPadding(padding, 0, padding, 0);
            TextView nick = new TextView(context);
            nick.setText(EaseUserViews.nick(message) + "  " + EaseUserViews.time(context, message.getMsgTime()));
            nick.setTextSize(12);
            nick.setTextColor(Color.GRAY);
            column.addView(nick);
            TextView bubble = new TextView(context);
            bubble.setText(EaseCommonUtils.getMessageDigest(message, context));
            bubble.setTextSize(16);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(padding + padding / 2, padding, padding + padding / 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(sent ? Color.rgb(0xA8, 0xE6, 0x7A) : Color.WHITE);
            background.setCornerRadius(padding);
            bubble.setBackground(background);
            bubble.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    // The returned boolean is ignored here. In the kit, a false result lets the
                    // chat row handle the click itself.
                    chatFragmentHelper.onMessageBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
                return true;
            });
            column.addView(bubble);

            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (sent) {
                row.addView(column, columnParams);
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            } else {
                row.addView(avatar, new LinearLayout.LayoutParams(size, size));
                row.addView(column, columnParams);
            }
            return row;
        }
    }
}
