/*
 * Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseNotifier (the kit is not served):
 * vibrates and plays the default notification tone for a new message, and shows it as a system
 * notification, with the texts, icon and tap intent the app's info provider gives. Vibrating needs
 * the android.permission.VIBRATE permission in the manifest.
 */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Two independent entry points share the appContext set by init. vibrateAndPlayTone rate-limits
 * itself through lastToneTime: after an accepted call at 1000 ms, a call at 1500 ms gives 500 <
 * 1000 and does nothing. notify, which runs only when the settings allow it, counts senders and
 * messages and builds one notification. Each provider method falls back when it returns null or 0,
 * and the icon falls back to the app's icon and then to a platform chat icon. Every notification
 * uses the same id, so each new one replaces the last until reset cancels it. Before init, both
 * methods return without effect.
 */
public class EaseNotifier {
    private static final String CHANNEL_ID = "ease_chat_messages";
    private static final int NOTIFY_ID = 341;
    private static final long[] VIBRATION_PATTERN = {0, 180, 80, 120};

    private Context appContext;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private long lastToneTime;
    // Senders and messages notified since the last reset (EaseBaseActivity resets on resume).
    private final Set<String> fromUsers = new HashSet<>();
    private int notifyCount;

    public void init(Context context) {
        this.appContext = context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    /** Removes the message notification and starts counting anew. */
    public synchronized void reset() {
        fromUsers.clear();
        notifyCount = 0;
        if (appContext != null) {
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        }
    }

    /** Vibrates and plays the tone as the settings allow, at most once a second, never in silent mode. */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (appContext == null || now - lastToneTime < 1000) {
            return;
        }
        lastToneTime = now;
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATION_PATTERN, -1);
            }
        }
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            Ringtone ringtone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }

    public synchronized void notify(EMMessage message) {
        if (appContext == null) {
            return;
        }
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        fromUsers.add(message.getFrom());
        notifyCount++;
        EaseNotificationInfoProvider provider = notificationInfoProvider;
        String ticker = provider == null ? null : provider.getDisplayedText(message);
        if (ticker == null) {
            ticker = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, appContext);
        }
        String title = provider == null ? null : provider.getTitle(message);
        if (title == null) {
            title = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        }
        String text = provider == null ? null : provider.getLatestText(message, fromUsers.size(), notifyCount);
        if (text == null) {
            text = ticker;
        }
        Intent intent = provider == null ? null : provider.getLaunchIntent(message);
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        int icon = provider == null ? 0 : provider.getSmallIcon(message);
        if (icon == 0) {
            icon = appContext.getApplicationInfo().icon;
        }
        if (icon == 0) {
            icon = android.R.drawable.stat_notify_chat;
        }

        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (intent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, flags));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(EMMessage message);

        int getSmallIcon(EMMessage message);

        String getTitle(EMMessage message);
    }
}
