/*
 * Fires paid ad events from several sources (App.adManager, a BannerPaidListener, the app-open
 * util) against a LocalServer, and follows each postback through the count of log_tag entries. A
 * server is made before every test and stopped after it. Amounts are in micros, and the payout
 * sent is micros divided by a million.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdValue;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.YandexMetrica;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.LocalServer;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The revenue postback: a paid ad event sends its payout to the stored network_id URL. */
@RunWith(RobolectricTestRunner.class)
public class RevenueReporterTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paidEventReportsToMetricsAndSendsThePayout() throws Exception {
        App.adManager.paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 500000));
        // Before a postback has stored network_id, nothing is sent.
        assertEquals(0, ShadowLog.getLogsForTag("log_tag").size());

        // Storing network_id points the postback at the local server, and the payout parameter is
        // added to that URL's query.
        prefs().edit().putString("network_id", server.url("/p?s=ads")).apply();
        App.adManager.paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1500000));
        // 1500000 micros give payout=1.5. A count of 1 here also shows that the earlier event
        // logged nothing.
        answered(1);
        assertEquals("/p?s=ads&payout=1.5", server.requests.get(0));
        // This revenue is at index 1 because the event before it was reported to metrics too, even
        // though no postback was sent for it.
        AdRevenue revenue = YandexMetrica.getReportedAdRevenues().get(1);
        // BigDecimal equality counts scale, so the revenue must carry six decimals: 1500000 micros
        // as 1.500000.
        assertEquals(new BigDecimal("1.500000"), revenue.adRevenue);
        assertEquals("interstitial", revenue.adUnitName);
    }

    @Test
    public void failedPayoutIsKeptAndTheNextSuccessSendsTheSum() throws Exception {
        prefs().edit().putString("network_id", server.url("/p?s=ads")).apply();
        // With the server stopped the request fails, and its 250000 micros stay stored under
        // unsent_revenue_micros.
        server.stop();
        new BannerPaidListener("banner_MainActivity").onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 250000));
        answered(1);
        assertEquals(250000, prefs().getLong("unsent_revenue_micros", 0));

        server.restart();
        // A 500 answer also counts as a failure, so the stored total grows to 250000 + 500000 =
        // 750000.
        server.status = 500;
        App.Accessors.getAppOpenUtil().paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 500000));
        answered(2);
        assertEquals(750000, prefs().getLong("unsent_revenue_micros", 0));

        server.status = 200;
        // A success sends the stored total plus this event, (750000 + 250000) / 1000000 = 1.0, and
        // then writes 0. The -1 default shows the key is kept at 0 rather than removed.
        App.adManager.paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 250000));
        answered(3);
        // Index 1, because the request answered with 500 was recorded first, while the one sent to
        // the stopped server never arrived.
        assertEquals("/p?s=ads&payout=1.0", server.requests.get(1));
        assertEquals(0, prefs().getLong("unsent_revenue_micros", -1));
    }

    /** Waits until this many revenue requests have been answered (or have failed). */
    private static void answered(int count) throws InterruptedException {
        // The count is a running total within the test, so callers pass 1, 2 and 3 in turn.
        LocalServer.await(() -> ShadowLog.getLogsForTag("log_tag").size() == count);
    }

    private static SharedPreferences prefs() {
        return App.Accessors.getSharedPreferences().prefs;
    }
}
