/*
 * Turns incoming push messages that carry a notification payload into a high-priority notification
 * with a custom layout that opens SplashActivity. onMessageReceived builds one PendingIntent and
 * uses it for the notification tap and, through buildRemoteViews, for the layout's button. It then
 * posts on "fcm_channel", creating that channel first on Android 8 and later. Data-only messages
 * produce nothing, and every post reuses id 666, so each new notification replaces the one before.
 */
package com.zenbelio.cleanmasterpro.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenbelio.cleanmasterpro.R
import com.zenbelio.cleanmasterpro.view.activity.SplashActivity
import androidx.core.app.NotificationCompat

class MyFirebaseMessagingService : FirebaseMessagingService() {
  override fun onNewToken(token: String) {

  }

  override fun onMessageReceived(message: RemoteMessage) {
    // When getNotification() is null, no notification is shown.
    if (message.getNotification() != null) {
      val title = message.getNotification()?.title
      val body = message.getNotification()?.body

      // CLEAR_TOP finishes activities above an existing SplashActivity. The action string marks
      // the launch as coming from this notification.
      val intent = Intent(this, SplashActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        setAction("FCM_BUTTON_CLICKED")
      }

      val pendingIntent: PendingIntent
      val notification: Notification

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // FLAG_IMMUTABLE exists only from API 23, hence the version split. FLAG_ONE_SHOT allows a
        // single send, so the tap and the button share one use.
        pendingIntent = PendingIntent.getActivity(
          this, 777, intent,
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(applicationContext, "fcm_channel")
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.icon_notify_old)
        builder.setAutoCancel(true)
        builder.setCategory("call")
        // Value 1 is PRIORITY_HIGH and the other branch uses 2, PRIORITY_MAX; on Android 8 and
        // later the channel importance governs instead.
        builder.setPriority(1)
        builder.setContentIntent(pendingIntent)
        // Each setter gets its own RemoteViews from a separate buildRemoteViews call.
        builder.setCustomContentView(buildRemoteViews(title, body, pendingIntent))
        builder.setCustomHeadsUpContentView(buildRemoteViews(title, body, pendingIntent))

        notification = builder.build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel that already exists does not override the user's settings, so
        // repeating this for every message changes nothing after the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val chan1 = NotificationChannel(
            "fcm_channel",
            "cleanmasterpro.fcm",
            NotificationManager.IMPORTANCE_HIGH
          )
          notificationManager.createNotificationChannel(chan1)
        }
        notificationManager.notify(666, notification)
      } else {
        // Same notification built without FLAG_IMMUTABLE.
        pendingIntent = PendingIntent.getActivity(this, 777, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = NotificationCompat.Builder(applicationContext, "fcm_channel")
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.icon_notify_old)
        builder.setAutoCancel(true)
        builder.setCategory("call")
        builder.setPriority(2)
        builder.setContentIntent(pendingIntent)
        builder.setCustomContentView(buildRemoteViews(title, body, pendingIntent))
        builder.setCustomHeadsUpContentView(buildRemoteViews(title, body, pendingIntent))

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val chan1 = NotificationChannel(
            "fcm_channel",
            "cleanmasterpro.fcm",
            NotificationManager.IMPORTANCE_HIGH
          )
          notificationManager.createNotificationChannel(chan1)
        }
        notificationManager.notify(666, builder.build())
      }
    }
  }

  companion object {
    /**
     * Fills the notification_fcm layout. A null title or body leaves that text view empty.
     */
    fun buildRemoteViews(
      title: String?,
      body: String?,
      intent: PendingIntent?
    ): RemoteViews {
      val remoteViews =
        RemoteViews("com.zenbelio.cleanmasterpro", R.layout.notification_fcm)
      remoteViews.setTextViewText(R.id.fcm_title, title)
      remoteViews.setTextViewText(R.id.fcm_message, body)
      remoteViews.setImageViewResource(R.id.fcm_icon, R.drawable.app_icon)
      // The button sends the same PendingIntent as the notification tap, so both open
      // SplashActivity.
      remoteViews.setOnClickPendingIntent(
        R.id.fcm_button,
        intent
      )
      return remoteViews
    }
  }
}
