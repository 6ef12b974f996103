/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseConversationListFragment (the kit is
 * not served): the logged-in user's conversations, newest first, each with the peer's avatar and
 * nickname, the latest message, its time and the unread count. Its views are built in code.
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
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private ConversationAdapter adapter;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("Messages");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        int padding = EaseUserViews.dp(context, 14);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("No conversations yet");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        body.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /** Sets up the list; subclasses add their own setup after calling this. */
    protected void initView() {
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            if (listItemClickListener != null) {
                listItemClickListener.onListItemClicked(conversations.get(position));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** Reloads the conversations that have messages, newest first; may be called on any thread. */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::refresh);
            return;
        }
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            int padding = EaseUserViews.dp(context, 12);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            ImageView avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            EaseUserViews.showAvatar(avatar, EaseUserViews.peerAvatar(conversation));
            int size = EaseUserViews.dp(context, 48);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            TextView name = new TextView(context);
            name.setText(EaseUserViews.peerNick(conversation));
            name.setTextSize(16);
            name.setTextColor(Color.BLACK);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            TextView digest = new TextView(context);
            digest.setText(last == null ? "" : EaseCommonUtils.getMessageDigest(last, context));
            digest.setTextSize(14);
            digest.setTextColor(Color.GRAY);
            digest.setSingleLine(true);
            digest.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(digest);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setText(last == null ? "" : EaseUserViews.time(context, last.getMsgTime()));
            time.setTextSize(12);
            time.setTextColor(Color.GRAY);
            side.addView(time);
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                TextView badge = new TextView(context);
                badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
                badge.setTextSize(11);
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                badge.setMinWidth(EaseUserViews.dp(context, 20));
                int badgePadding = EaseUserViews.dp(context, 4);
                badge.setPadding(badgePadding, 0, badgePadding, 0);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.RED);
                background.setCornerRadius(EaseUserViews.dp(context, 10));
                badge.setBackground(background);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, EaseUserViews.dp(context, 20));
                params.topMargin = EaseUserViews.dp(context, 4);
                params.gravity = Gravity.END;
                side.addView(badge, params);
            }
            row.addView(side);
            return row;
        }
    }
}
