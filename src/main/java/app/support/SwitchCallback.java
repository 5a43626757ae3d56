/*
 * Adapts one object to seven callback interfaces, and the integer `kind` given to the constructor
 * chooses the branch each switching method runs. apply turns a database cursor into a list of
 * TransportContext objects, or into a single long. setEnabled either forwards a feature flag,
 * turns on event filtering, or installs the crash handler and uploads saved instrument reports as
 * a Graph API batch. readFrom parses a BinaryImage or hands off to ReportJson. test and isValid
 * check numbers, strings and lists, and extract reports the app's target SDK level. `kind` is the
 * only state.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import crashreport.CrashHandler;
import crashshield.CrashShield;
import eventfilter.EventFilter;
import eventstore.EventStore;
import instrument.InstrumentReport;
import instrument.ReportCallback;
import instrument.ReportFileFilter;
import internal.Features;
import internal.Preconditions;
import internal.Restrictions;
import platforminfo.LibraryVersions;
import report.BinaryImage;
import reportjson.ReportJson;
import runtime.InstrumentFiles;
import scheduling.PriorityMapping;
import transportcontext.TransportContext;
import transportcontext.TransportContexts;
import validation.ListValidator;
import validation.ValueValidator;
import views.FieldView;
import views.HolderFactory;
import views.ListHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any `kind` a method does not list falls to its default branch, so the same value can mean
 * different work in different methods.
 */
public final class SwitchCallback implements Features.Callback, EventStore.Function, LibraryVersions.Extractor, ReportJson.ObjectParser, HolderFactory, ListValidator, ValueValidator {
	 /**
	  * Read by apply, setEnabled, readFrom, test and isValid; createHolder and extract ignore it.
	  */
	 public final int kind;
	 
    /**
     * Kind 4 reads one number from the first row; every other kind turns all rows into
     * TransportContext objects.
     */
    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            default: {
                final Cursor cursor = (Cursor)o;
                final ArrayList list = new ArrayList<>();
                // Columns 1, 2 and 3 hold the backend name, the priority code and the Base64
                // extras; column 0 is not read in this branch.
                while (cursor.moveToNext()) {
                    final TransportContext.Builder builder = TransportContexts.builder();
                    builder.setBackendName(cursor.getString(1));
                    // The stored integer is turned back into a Priority through
                    // PriorityMapping.valueOf.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    byte[] decode;
                    // A null extras column becomes null extras, not an empty array.
                    if (string == null) {
                        decode = null;
                    }
                    else {
                        // Flag 0 is Base64.DEFAULT; a malformed stored string makes this throw
                        // IllegalArgumentException.
                        decode = Base64.decode(string, 0);
                    }
                    builder.extras = decode;
                    list.add(builder.build());
                }
                // An empty cursor yields an empty list, never null.
                return list;
            }
            // Returns column 0 of the first row as a boxed Long, or 0 when the cursor has no rows;
            // later rows are ignored.
            case 4: {
                final Cursor cursor2 = (Cursor)o;
                long long1;
                if (cursor2.moveToNext()) {
                    long1 = cursor2.getLong(0);
                }
                else {
                    long1 = 0L;
                }
                return long1;
            }
        }
    }

    /**
     * Ignores `kind` and always returns a new ListHolder built from the three arguments.
     */
    @Override

    public final FieldView.Holder createHolder(final ViewGroup viewGroup, final Button button, final Object resultBinding) {
        return new ListHolder(viewGroup, button, resultBinding);
    }

    /**
     * Returns the target SDK level as decimal text, so level 34 gives "34", or an empty string
     * when the context has no ApplicationInfo.
     */
    @Override
    public final String extract(final Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        String string;
        if (applicationInfo != null) {
            string = String.valueOf(applicationInfo.targetSdkVersion);
        }
        else {
            string = "";
        }
        return string;
    }

    /**
     * Kind 0 forwards the flag, kind 1 turns on event filtering, and every other kind installs
     * crash handling. Kinds 1 and above act only when the flag is true.
     */
    @Override
    public final void setEnabled(final boolean b) {
        switch (this.kind) {
            default: {
                if (b) {
                    // Holding the lock while checking and setting CrashHandler.instance stops two
                    // enable calls in this method from both installing a handler.
                    synchronized (CrashHandler.LOCK) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            CrashHandler.Reports.send();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("CrashHandler", "Already enabled!");
                        }
                        else {
                            // The new handler receives the previous default handler, and a second
                            // call only logs a warning and leaves the installed handler in place.
                            CrashHandler.instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
                        }
                    }
                    if (Features.isEnabled(Features.Feature.CrashShield)) {
                        InstrumentFiles.enabled = true;
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            if (!Restrictions.isRestricted()) {
                                final File t = InstrumentFiles.getDirectory();
                                File[] listFiles;
                                // A missing directory, or a null result from listFiles, becomes an
                                // empty array, so the loop runs zero times.
                                if (t == null || (listFiles = t.listFiles(new ReportFileFilter(0))) == null) {
                                    listFiles = new File[0];
                                }
                                final ArrayList<GraphRequest> list = new ArrayList<GraphRequest>();
                                for (int length = listFiles.length, i = 0; i < length; ++i) {
                                    final InstrumentReport report = new InstrumentReport(listFiles[i]);
                                    // Only reports that pass isValid become requests; a
                                    // JSONException skips that report and leaves the rest.
                                    if (report.isValid()) {
                                        final JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("crash_shield", report.toString());
                                            // The Graph path is the application id followed by
                                            // "/instruments", so id "123" gives "123/instruments".
                                            final String format = String.format("%s/instruments", FacebookSdk.getApplicationId());
                                            list.add(GraphRequest.newPostRequest(null, format, jsonObject, new ReportCallback(report)));
                                        }
                                        catch (JSONException ex) {}
                                    }
                                }
                                // A batch is built only when at least one request exists, and it
                                // is sent asynchronously on the SDK executor.
                                if (!list.isEmpty()) {
                                    final RequestBatch batch = new RequestBatch(list);
                                    Preconditions.checkNotEmpty(batch);
                                    new RequestBatchTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                                }
                            }
                        }
                        // Set whenever the CrashShield feature is on, even when the upload was
                        // skipped because auto logging is off or the app is restricted.
                        CrashShield.enabled = true;
                    }
                }
                return;
            }
            case 1: {
                if (b) {
                    // Skipped when CrashShield lists EventFilter as disabled; a Throwable raised
                    // while enabling is passed to CrashShield.handle.
                    if (!CrashShield.isDisabled(EventFilter.class)) {
                        try {
                            EventFilter.enabled = true;
                            EventFilter.INSTANCE.enable();
                        }
                        catch (Throwable t) {
                            CrashShield.handle(EventFilter.class, t);
                        }

                    }
                }
                return;
            }
            case 0: {
                FacebookSdk.onFeatureChecked(b);
                return;
            }
        }
    }

    /**
     * Kind 7 delegates the whole object to ReportJson.parseObject; every other kind builds a
     * BinaryImage.
     */
    @Override
    public final Object readFrom(final JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            default: {
                // Keys that never appear leave the builder's fields at their starting values;
                // unknown keys are skipped.
                final BinaryImage.Builder builder = new BinaryImage.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "baseAddress":
                            builder.baseAddress = jsonReader.nextLong();
                            break;
                        case "size":
                            builder.size = jsonReader.nextLong();
                            break;
                        case "name":
                            final String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                // An explicit null name is rejected here, before the builder is
                                // touched.
                                throw new NullPointerException("Null name");
                            }
                            builder.name = nextString;
                            break;
                        case "uuid":
                            // The uuid arrives as NO_WRAP Base64 and is decoded to text as UTF-8.
                            // Malformed input throws IllegalArgumentException.
                            builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), StandardCharsets.UTF_8);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The builder turns the collected fields into the returned BinaryImage.
                return builder.build();
            }
            case 7: {
                return ReportJson.parseObject(jsonReader);
            }
        }
    }

    /**
     * Numeric kinds differ on zero. Unlisted kinds accept only an Integer above 0, and kind 28
     * only a Double above 0.0. Kinds 14 to 17 and 24 to 26 accept any Integer of 0 or more, so 0
     * fails the default check but passes kind 14. Kinds 12, 13, 18 to 20 and 22 accept a non-empty
     * String.
     */
    @Override
    public final boolean test(final Object o) {
        boolean b5 = false;
        switch (this.kind) {
            default: {
                final int intValue = (int)o;
                if (intValue > 0) {
                    b5 = true;
                }
                return b5;
            }
            case 28: {
                // Unboxing needs a Double here; an Integer argument throws ClassCastException.
                final double doubleValue = (double)o;
                return doubleValue > 0.0;
            }
            case 26: {
                final int intValue2 = (int)o;
                if (intValue2 >= 0) {
                    return true;
                }
                return false;
            }
            case 25: {
                final int intValue3 = (int)o;
                if (intValue3 >= 0) {
                    return true;
                }
                return false;
            }
            case 24: {
                final int intValue4 = (int)o;
                return intValue4 >= 0;
            }
            case 22: {
                final String s = (String)o;
                if (s.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 20: {
                final String s2 = (String)o;
                if (s2.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 19: {
                final String s3 = (String)o;
                if (s3.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 18: {
                final String s4 = (String)o;
                if (s4.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 17: {
                final int intValue5 = (int)o;
                if (intValue5 >= 0) {
                    return true;
                }
                return false;
            }
            case 16: {
                final int intValue6 = (int)o;
                if (intValue6 >= 0) {
                    return true;
                }
                return false;
            }
            case 15: {
                final int intValue7 = (int)o;
                return intValue7 >= 0;
            }
            case 14: {
                final int intValue8 = (int)o;
                return intValue8 >= 0;
            }
            case 13: {
                final String s6 = (String)o;
                if (s6.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 12: {
                final String s7 = (String)o;
                if (s7.length() >= 1) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Every branch returns true only for a list with at least one element; an empty list fails and
     * null throws NullPointerException.
     */
    @Override
    public final boolean isValid(final List list) {
        boolean b = false;
        switch (this.kind) {
            default: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
            case 23: {
                return list.size() >= 1;
            }
            case 21: {
                if (list.size() >= 1) {
                    b = true;
                }
                return b;
            }
        }
    }

	public SwitchCallback(int i) {
		kind = i;
	}
}
