/*
 * Runs one of four deferred jobs, with `kind` choosing the job and `target` holding the object
 * that job works on. Kind 1 records a heartbeat through a HeartbeatController, kind 0 returns the
 * SDK's application context, and kind 2 loads Settings from a SettingsFile. Any other kind starts
 * a notification screen from a GeneralFragment. `target` must have the type its kind casts to, or
 * call throws ClassCastException.
 */
package app.support;

import android.content.Intent;

import com.facebook.FacebookSdk;
import com.zenbelio.cleanmasterpro.service.NotificationListener;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

import heartbeat.HeartbeatController;
import kotlin.jvm.internal.Intrinsics;
import settings.Settings;
import settings.SettingsFile;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Callable {
  /**
   * Untyped on purpose: each branch of call casts it to the type that branch needs.
   */
  public final Object target;
  public final int kind;
  
  public TaskRunner(Object paramObject, int paramInt) {
    this.kind = paramInt;
    this.target = paramObject;
  }

  
  @Override
  public final Object call() throws UnsupportedEncodingException {
    int i = this.kind;
   
    switch (i) {
				case 1: {
				      HeartbeatController controller = (HeartbeatController)this.target;
				      // Locking the controller orders this write against other code that
				      // synchronizes on the same controller.
				      synchronized (controller) {
			        // The heartbeat is stored with the current wall-clock time in milliseconds
			        // since the epoch and the current user-agent value.
			        controller.storage.get().storeHeartbeat(System.currentTimeMillis(), controller.userAgent.get().getValue());
			        return null;
		    		 }
        }
				case 0: {
					// Kind 0 still requires a non-null target, although the returned context comes
					// from FacebookSdk.
					Intrinsics.checkNotNull(target);
					return FacebookSdk.getApplicationContext();
				}
				case 2: {
					  return readStateFile();
				}
				default: {
				      GeneralFragment fragment = (GeneralFragment)this.target;
					  // With no listener instance, or a listener whose cached notifications are
					  // empty, the settings activity opens; otherwise the clean activity opens.
					  NotificationListener notificationListener = NotificationListener.instance;
					  fragment.startActivity((notificationListener != null) ? (
					  notificationListener.cachedNotifications.isEmpty() ? new Intent(fragment.requireActivity(), NotificationCleanSettingActivity.class) : new Intent(fragment.requireActivity(), NotificationCleanActivity.class)) : new Intent(fragment.requireActivity(), NotificationCleanSettingActivity.class));
						return null;
				}
			}
  }

  // Reads the stored settings; a missing file or malformed JSON yields null.
  private final Settings readStateFile() throws UnsupportedEncodingException {
    try {
      SettingsFile file = (SettingsFile)this.target;
      // Locking the SettingsFile orders this read against other code that synchronizes on the same
      // object.
      synchronized (file) {
        FileInputStream fileInputStream = null;
        try {
          fileInputStream = file.context.openFileInput(file.fileName);
          // The buffer size comes from available() on the freshly opened stream.
          int j = fileInputStream.available();
          byte[] arrayOfByte = new byte[j];
          fileInputStream.read(arrayOfByte, 0, j);
          return Settings.fromJson(new JSONObject(new String(arrayOfByte, "UTF-8")));
        } catch (JSONException|FileNotFoundException jSONException) {
          return null;
        } finally {
          // Runs on every path, including the null returns, so the stream is closed whenever it
          // was opened.
          if (fileInputStream != null) fileInputStream.close(); 
        } 
      } 
    } catch (Throwable thrown) {
      // Any other Throwable, including an IOException from read or close, is rethrown as it is
      // without a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Because of type erasure the cast to T is never checked, so a checked exception passes out
   * unchanged; the RuntimeException return type lets callers write `throw sneakyThrow(...)`.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
