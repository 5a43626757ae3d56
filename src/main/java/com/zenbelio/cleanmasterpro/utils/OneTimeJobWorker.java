/*
 * Runs as a WorkManager task that calls sync on the shared NotificationHelper lock, then posts the
 * recommended notification with the application context.
 */
package com.zenbelio.cleanmasterpro.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenbelio.cleanmasterpro.service.NotificationHelper;
import com.zenbelio.cleanmasterpro.service.NotificationHelper.SyncLock;

public final class OneTimeJobWorker extends Worker {

    public OneTimeJobWorker(Context appContext,
                            WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
      NotificationHelper.lock.sync();
      SyncLock syncLock = NotificationHelper.lock;
      Context applicationContext = this.getApplicationContext();
      NotificationHelper.showRecommendedNotification(applicationContext);
      // Success is returned on every completed run, so WorkManager does not retry; an exception
      // thrown by the helper fails the run instead.
      return ListenableWorker.Result.success();
    }
}
