/*
 * Adapts one object to a dozen unrelated callback interfaces, with the constructor's integer
 * `kind` choosing which branch each switching method runs. readFrom turns a JSON object into a
 * ThreadInfo or a FileEntry and lists any required field that is absent. test and isValid accept
 * non-negative numbers, non-empty strings and non-empty lists. create supplies component
 * instances, and setEnabled reacts to a feature flag. Because `kind` is final, each instance keeps
 * one fixed role, and the methods share no other state.
 */
package app.support;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallations;

import crashshield.CrashShield;
import eventprocessing.EventProcessor;
import eventstore.EventStore;
import internal.Features;
import platforminfo.LibraryVersion;
import platforminfo.LibraryVersions;
import platforminfo.UserAgentPublisher;
import platforminfo.VersionRegistrar;
import report.FileEntry;
import report.ReportList;
import report.ThreadInfo;
import reportjson.ReportJson;
import store.StoreException;
import tasks.BackgroundTask;
import validation.Form;
import validation.FormState;
import validation.ListValidator;
import validation.ValueValidator;
import views.FieldList;
import views.FieldView;
import views.HolderFactory;
import views.TextHolder;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Each method switches on `kind` on its own, and any value a method does not list falls to its
 * default branch, so an instance built for one interface still gives a defined result if another
 * of its methods is called.
 */
public final class MultiCallback implements Features.Callback, EventStore.Function, LibraryVersions.Extractor,
        ComponentFactory, ReportJson.ObjectParser, OnCompleteListener, HolderFactory, ValueValidator, Form.Listener,
        FieldList.Limits, ListValidator, ComponentRegistrarProcessor {
    /**
     * Chooses the branch in readFrom, test, setEnabled, create and isValid; the other methods
     * ignore it.
     */
    public final int kind;


    /**
     * Never returns normally: the input is cast to Throwable and always rethrown as the cause of a
     * StoreException, so a non-Throwable argument fails with ClassCastException instead.
     */
    @Override
    public final Object apply(final Object o) {
        final Throwable t = (Throwable)o;
        throw new StoreException("Timed out while trying to open db.", t);
    }

    /**
     * Returns the name of the package that installed this app, or an empty string when the package
     * manager reports no installer; a non-null name is passed through
     * FirebaseCommonRegistrar.safeValue before it is returned.
     */
    @Override
    public final String extract(final Context context) {
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if(installerPackageName == null){
            return "";
        }
        else{
            return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
    }

    /**
     * Kind 6 builds a FileEntry; every other kind builds a ThreadInfo.
     */
    @Override
    public final Object readFrom(final JsonReader jsonReader) throws IOException {
        // Shared by both branches: it holds the thread name in the default branch and the filename
        // in case 6, and null means the key was never seen.
        String s = null;
        switch (this.kind) {
            // Reads a single object whose keys may come in any order; unknown keys are skipped, so
            // extra fields do not break parsing.
            default: {
                jsonReader.beginObject();
                Integer n = null;
                ReportList d = null;
                while (jsonReader.hasNext()) {
                    final String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            s = jsonReader.nextString();
                            if (s == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            // JsonReader throws when the value is not a number or does not fit in
                            // an int.
                            n = jsonReader.nextInt();
                            break;
                        case "frames":
                            // Each element of the "frames" array is parsed through a
                            // ParserCallback of kind 10.
                            d = ReportJson.parseArray(jsonReader, new ParserCallback(10));
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace, so a caller that parses an array of these objects
                // finds the reader on the next element.
                jsonReader.endObject();
                // Collects the name of each missing field; an object holding only "name" ends with
                // "Missing required properties: importance frames".
                final StringBuilder sb = new StringBuilder();
                if (s == null) {
                    sb.append(" name");
                }
                if (n == null) {
                    sb.append(" importance");
                }
                if (d == null) {
                    sb.append(" frames");
                }
                // An empty builder means all three fields were read, so unboxing `n` cannot hit
                // null here.
                if (sb.length() <= 0) {
                    return new ThreadInfo(s, n.intValue(), d);
                }
                throw new IllegalStateException("Missing required properties:" + (Object)sb);
            }
            // Case 6 expects a "filename" string and a Base64 "contents" string.
            case 6: {
                // Starts null so that an absent "contents" key can be told apart from an empty
                // array.
                final byte[] array = null;
                jsonReader.beginObject();
                byte[] decode = array;
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    switch (nextName2) {
                        case "filename":
                            final String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null filename");
                            }
                            s = nextString;
                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP; malformed input makes Base64.decode throw
                            // IllegalArgumentException.
                            decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // For example, an object with only "filename" fails with "Missing required
                // properties: contents".
                final StringBuilder sb2 = new StringBuilder();
                if (s == null) {
                    sb2.append(" filename");
                }
                if (decode == null) {
                    sb2.append(" contents");
                }
                if (sb2.length() <= 0) {
                    return new FileEntry(s, decode);
                }
                throw new IllegalStateException("Missing required properties:" + (Object)sb2);
            }
        }
    }

    /**
     * Kinds 12, 14, 15, 21, 22 and 24 expect a String and accept it only when it is non-empty.
     * Kinds 18 and 19 and all unlisted kinds expect an Integer and accept it when it is zero or
     * more: 0 passes and -1 fails. An argument of the wrong type throws ClassCastException, and
     * null throws NullPointerException.
     */
    @Override
    public final boolean test(final Object o) {
        boolean b2 = false;
        switch (this.kind) {
            default: {
                final int intValue = (int)o;
                if (intValue >= 0) {
                    b2 = true;
                }
                return b2;
            }
            case 24: {
                final String s = (String)o;
                if (s.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 22: {
                final String s2 = (String)o;
                if (s2.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 21: {
                final String s3 = (String)o;
                if (s3.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 19: {
                final int intValue2 = (int)o;
                if (intValue2 >= 0) {
                    return true;
                }
                return false;
            }
            case 18: {
                final int intValue3 = (int)o;
                if (intValue3 >= 0) {
                    return true;
                }
                return false;
            }
            case 15: {
                final String s4 = (String)o;
                if (s4.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 14: {
                final String s5 = (String)o;
                if (s5.length() >= 1) {
                    return true;
                }
                return false;
            }
            case 12: {
                // XOR with true negates the result, so this is the same non-empty check that the
                // other string branches spell out.
                return ((String)o).isEmpty() ^ true;
            }
        }
    }


    /**
     * Kind 0 forwards the flag to FacebookSdk.onFeatureChecked. Every other kind acts only when
     * the flag is true and ignores false.
     */
    @Override
    public final void setEnabled(final boolean b) {
        switch (this.kind) {
            case 0: {
                FacebookSdk.onFeatureChecked(b);
                return;
            }
            default: {
                if (b) {
                    // Runs only when CrashShield does not list EventProcessor as disabled; a
                    // Throwable from creating the task is passed to CrashShield.handle.
                    if (!CrashShield.isDisabled(EventProcessor.class)) {
                        try {
                            final BackgroundTask task = new BackgroundTask(4);
                            try {
                                // Exceptions from execute are caught here, so the outer handler
                                // sees only failures raised while building the task.
                                FacebookSdk.getExecutor().execute(task);
                            }
                            catch (Exception ex) {}
                        }
                        catch (Throwable t) {
                            CrashShield.handle(EventProcessor.class, t);
                        }

                    }
                }
            }
        }
    }

    /**
     * Ignores `kind` and always returns a new TextHolder built from the three arguments.
     */
    @Override
    public final FieldView.Holder createHolder(final ViewGroup viewGroup, final Button button, final Object resultBinding) {
        return new TextHolder(viewGroup, button, resultBinding);
    }

    /**
     * Kind 0 returns the background executor and kind 1 the FirebaseInstallations instance. Every
     * other kind builds a UserAgentPublisher from all LibraryVersion components in the container
     * together with the process-wide VersionRegistrar.
     */
    @Override
    public final Object create(final ComponentContainer container) {
        switch (this.kind) {
            case 0: {
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            }
            case 1: {
                return FirebaseInstallations.getInstance();
            }
            default: {
                final Set h = container.setOf(LibraryVersion.class);
                VersionRegistrar b;
                // Creates the registrar lazily. The second check under the class lock makes a
                // thread that lost the race reuse the instance the winner stored instead of
                // replacing it.
                if ((b = VersionRegistrar.instance) == null) {
                    synchronized (VersionRegistrar.class) {
                        if ((b = VersionRegistrar.instance) == null) {
                            b = new VersionRegistrar();
                            VersionRegistrar.instance = b;
                        }
                    }
                }
                return new UserAgentPublisher(h, b);
            }
        }
    }

    /**
     * Every branch returns true only for a list with at least one element, so an empty list fails
     * and a null list throws NullPointerException.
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
            case 25: {
                return list.size() >= 1;
            }
            case 23: {
                return list.size() >= 1;
            }
        }
    }

    /**
     * Returns the registrar's component list unchanged.
     */
    @Override
    public final List processRegistrar(final ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * On failure it logs a warning together with the task's exception and returns. On success it
     * casts the result to a String.
     */
    @Override
    public final void onComplete(final Task task) {
        if (!task.isSuccessful()) {
            Log.w("TAGoooo", "Fetching FCM registration token failed", task.getException());
            return;
        }
        final String s = (String)task.getResult();
    }

    public MultiCallback(int i) {
        kind = i;
    }

    /**
     * Integer.MAX_VALUE sets no practical upper bound on the number of fields.
     */
    @Override
    public final int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Form state updates cause no action here.
     */
    @Override
    public final void onUpdate(final FormState state) {
    }
}
