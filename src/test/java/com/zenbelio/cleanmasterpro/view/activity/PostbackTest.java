/*
 * Exercises the install-referrer postback from splash launch to a LocalServer on this machine.
 * setUp writes a remote-config properties file whose post_url is a template on that server and
 * runs the startup initializers. Each test installs a referrer with StoreReferrer, launches
 * SplashActivity through launch, and then checks two things: the request path the server recorded,
 * and the post_sent, network_id and post_url preferences. The argument to launch is the running
 * total of requests for the test, not the number added by that launch.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.startup.InitializationProvider;

import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.LocalServer;
import com.zenbelio.cleanmasterpro.StoreReferrer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The install-referrer postback, from the splash launch to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PostbackTest {
    /**
     * The placeholders are filled from the referrer:
     * "utm_source=ads&utm_medium=cpc&utm_campaign=spring" turns this into
     * "/p?s=ads&m=cpc&c=spring".
     */
    private static final String TEMPLATE = "/p?s={utm_source}&m={utm_medium}&c={utm_campaign}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        File config = folder.newFile("remote_config.properties");
        Files.write(config.toPath(), Arrays.asList("post_url=" + server.url(TEMPLATE)));
        // Set before the initializers and splash run below, so the config file is in place when
        // they start.
        System.setProperty("firebase.remoteconfig.file", config.getPath());
        // Runs the androidx-startup initializers as the app's provider would at process start;
        // without this the app's start-up setup is skipped.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test in the same JVM does not point at a file TemporaryFolder has
        // already deleted.
        System.clearProperty("firebase.remoteconfig.file");
    }

    @Test
    public void firstLaunchSendsTheReferrerAndA200StopsLaterLaunches() throws Exception {
        StoreReferrer.install("utm_source=ads&utm_medium=cpc&utm_campaign=spring");
        launch(1);
        assertEquals("/p?s=ads&m=cpc&c=spring", server.requests.get(0));
        LocalServer.await(() -> prefs().getBoolean("post_sent", false));
        // After a 200 the stored network_id is the full filled URL, while post_url keeps the
        // unfilled template.
        assertEquals(server.url("/p?s=ads&m=cpc&c=spring"), prefs().getString("network_id", ""));
        assertEquals(server.url(TEMPLATE), prefs().getString("post_url", ""));

        // The total stays 1, so launch's final check after its pause fails if either later launch
        // sends again.
        launch(1);
        launch(1);
    }

    @Test
    public void a500LeavesItArmedForTheNextLaunch() throws Exception {
        StoreReferrer.install("utm_source=ads&utm_medium=cpc&utm_campaign=spring");
        server.status = 500;
        launch(1);
        // The default of true means this only passes if post_sent was stored explicitly as false.
        assertFalse(prefs().getBoolean("post_sent", true));
        assertEquals("", prefs().getString("network_id", ""));

        server.status = 200;
        launch(2);
        assertEquals(server.requests.get(0), server.requests.get(1));
        LocalServer.await(() -> prefs().getBoolean("post_sent", false));
        assertTrue(prefs().getString("network_id", "").endsWith(server.requests.get(1)));
    }

    @Test
    public void storedTemplateIsFilledFromAnEncodedReferrer() throws Exception {
        // %3D and %26 are decoded, a key without a value gives "nil", a repeated key its last value.
        StoreReferrer.install("utm_campaign%3Dspring%26utm_source%3Dads%26utm_medium%3D%26utm_source%3Dmail");
        App.Accessors.getSharedPreferences().prefs.edit().putString("post_url", server.url("/q?s={utm_source}&m={utm_medium}&c={utm_campaign}")).apply();
        System.clearProperty("firebase.remoteconfig.file");
        launch(1);
        // The referrer decodes to utm_campaign=spring&utm_source=ads&utm_medium=&utm_source=mail,
        // so s takes the later "mail", m the empty value's "nil", and the path starts /q from the
        // stored template.
        assertEquals("/q?s=mail&m=nil&c=spring", server.requests.get(0));
    }

    /** Launches the splash; the server then has this many requests in all, each answered. */
    private void launch(int requests) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until both the postbackTag log count and the server's request count reach the
        // total, so the request has been answered and handled.
        LocalServer.await(() -> ShadowLog.getLogsForTag("postbackTag").size() == requests
                && server.requests.size() == requests);
        // The pause gives an extra, unwanted request time to arrive, so the next check can catch
        // it.
        Thread.sleep(300);
        assertEquals(requests, server.requests.size());
    }

    private static SharedPreferences prefs() {
        return App.Accessors.getSharedPreferences().prefs;
    }
}
