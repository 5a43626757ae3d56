/*
 * Copies the connected listener's cache when created, then registers a NotificationCleanListener
 * built on this screen as the listener's observer, so that later cleans replace the list. The
 * adapter holds the same notifications list instance. That is why updates clear and refill the
 * list in place before notifying the adapter.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.service.NotificationListener;

import java.util.ArrayList;

import app.cleaner.ui.NotificationAdapter;
import app.listeners.ClickListener;
import app.screens.NotificationCleanListener;
import model.NotificationEntry;
import notifications.NotificationListUpdate;

/**
 * Lists the notifications the listener has cleaned, newest first, and follows new ones while open.
 */
public class NotificationCleanActivity extends AppCompatActivity {
    public final ArrayList<NotificationEntry> notifications = new ArrayList<>();
    public NotificationAdapter adapter;
    private NotificationCleanListener cleanListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener(this, 3));
        NotificationListener listener = NotificationListener.instance;
        // When the listener isn't connected, the screen starts with an empty list.
        if (listener != null) {
            notifications.addAll(listener.cachedNotifications);
        }
        adapter = new NotificationAdapter(notifications);
        RecyclerView recyclerView = findViewById(R.id.rv_notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        cleanListener = new NotificationCleanListener(this);
        NotificationListener.observer = cleanListener;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it is still this screen's observer, so a newer screen's observer
        // survives this one being destroyed.
        if (NotificationListener.observer == cleanListener) {
            NotificationListener.observer = null;
        }
        super.onDestroy();
    }

    public void onNotificationsUpdated(NotificationListUpdate update) {
        notifications.clear();
        // Replaced wholesale rather than merged, since each update carries the full cached list.
        notifications.addAll(update.notifications);
        adapter.notifyDataSetChanged();
    }
}
