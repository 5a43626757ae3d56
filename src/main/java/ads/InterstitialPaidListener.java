/*
 * Turns each paid-event callback from an AdMob interstitial into a Yandex Metrica ad-revenue
 * record, then passes the same amount to RevenueReporter. InterstitialAdManager creates one
 * instance and attaches it to every interstitial it loads. The unit id is taken from that
 * manager's admobUnitId.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.zenbelio.cleanmasterpro.App;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.YandexMetrica;

import java.util.Currency;

/** Revenue tracker for Admob 'interstitial' ad type */
public final class InterstitialPaidListener implements OnPaidEventListener {
    /**
     * Only admobUnitId is read from it; the manager is shared by every ad it attaches this
     * listener to.
     */
    public final InterstitialAdManager manager;

    /**
     * Create new revenue tracking instance
     *
     * @param manager a reference to the owner used to read [admobUnitId] and reporting
     */
    public InterstitialPaidListener(final InterstitialAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Value in micros, e.g. 2000000 means 2.0 of the currency, sent unchanged to both reports.
        long priceMicros = adValue.getValueMicros();

        // A code that is not a valid ISO 4217 currency makes this throw, skipping both reports.
        Currency currency = Currency.getInstance(adValue.getCurrencyCode());
        int precision = adValue.getPrecisionType();
        String precisionText;
        // Precision values other than the three known constants become UNKNOWN.
        switch (precision) {
            case AdValue.PrecisionType.ESTIMATED:
                precisionText = "ESTIMATED";
                break;
            case AdValue.PrecisionType.PUBLISHER_PROVIDED:
                precisionText = "PUBLISHER_PROVIDED";
                break;
            case AdValue.PrecisionType.PRECISE:
                precisionText = "PRECISE";
                break;
            default:
                precisionText = "UNKNOWN";
        }

        // Network, ad type and unit name are fixed; only the unit id comes from the manager.
        AdRevenue.Builder adRevenueBuilder =
            AdRevenue.newBuilder(priceMicros, currency)
            .withAdNetwork("admob")
            .withAdType(com.yandex.metrica.AdType.INTERSTITIAL)
            .withAdUnitId(manager.admobUnitId)
            .withAdUnitName("interstitial")
            .withPrecision(precisionText);

        AdRevenue data = adRevenueBuilder.build();
        // RevenueReporter runs only after Metrica returns without throwing.
        YandexMetrica.reportAdRevenue(data);
        RevenueReporter.reportRevenue(App.Accessors.getInstance(), priceMicros);
    }
}
