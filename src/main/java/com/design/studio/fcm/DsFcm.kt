/*
 * Firebase Cloud Messaging service that logs each new registration token and each incoming
 * message's data. Four optional data keys are parsed as booleans and stored as preference flags
 * through AppPreferences. When the message also carries a notification payload, it posts a local
 * notification that opens SplashActivity, creating the notification channel first on API 26 and
 * above.
 */
package com.design.studio.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.design.studio.ui.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.logo.maker.studio.R
import helpers.AdsHelper
import prefs.AppPreferences

class DsFcm : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        AdsHelper.log("Token: $token", this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AdsHelper.log("onMessageReceived: " + remoteMessage.data, this)
        // parseBoolean yields true only for "true" in any letter case; any other value, including
        // a null entry, stores false and so clears the flag.
        if (remoteMessage.data.containsKey("refresh_stock_backgrounds")) {
            AppPreferences.putBoolean("resetStockBg", java.lang.Boolean.parseBoolean(remoteMessage.data["refresh_stock_backgrounds"]))
        }
        if (remoteMessage.data.containsKey("refresh_stock_frames")) {
            AppPreferences.putBoolean("resetStockFrame", java.lang.Boolean.parseBoolean(remoteMessage.data["refresh_stock_frames"]))
        }
        if (remoteMessage.data.containsKey("refresh_sticker")) {
            AppPreferences.putBoolean("refreshStickers", java.lang.Boolean.parseBoolean(remoteMessage.data["refresh_sticker"]))
        }
        if (remoteMessage.data.containsKey("refresh_logo")) {
            AppPreferences.putBoolean("refreshLogos", java.lang.Boolean.parseBoolean(remoteMessage.data["refresh_logo"]))
        }
        val notification: RemoteMessage.Notification? = remoteMessage.notification
        // Data-only messages stop once the flags are stored; nothing is shown.
        if (notification != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(67108864)
            val activity = PendingIntent.getActivity(this, 0, intent, 1275068416)
            // The same id names the builder's channel and the channel created below, so the two
            // must stay equal.
            val string = getString(R.string.default_notification_channel_id)
            val defaultUri = RingtoneManager.getDefaultUri(2)
            val build: Notification = NotificationCompat.Builder(this, string).setSmallIcon(R.drawable.app_icon_notification).setContentTitle(notification.title).setContentText(notification.body).setAutoCancel(true).setSound(defaultUri).setContentIntent(activity).build()
            val notificationManager = getSystemService("notification") as NotificationManager
            // Channels exist only from API 26; creating one again with an existing id adds no
            // duplicate.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(NotificationChannel(string, "Channel human readable title", 3))
            }
            // The fixed id 0 makes each new notification replace the one still shown.
            notificationManager.notify(0, build)
        }
    }
}
