/*
 * Turns each paid-event callback from an AdMob app-open ad into a Yandex Metrica ad-revenue
 * record, then passes the same amount to RevenueReporter. The ad unit id is read from the owner's
 * appOpenUnitId when the event fires, not when the listener is built. Network, ad type, unit name
 * and precision label are fixed or derived here.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.utils.AppOpenUtil;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.AdType;
import com.yandex.metrica.YandexMetrica;

import java.util.Currency;

/** Revenue tracker for Admob 'app open' ad type */
public final class AppOpenPaidListener implements OnPaidEventListener {
    /**
     * Read on every paid event for its appOpenUnitId, so the reported id follows whatever the
     * owner holds at that moment.
     */
    public final AppOpenUtil owner;

    /**
     * Create new revenue tracking instance
     *
     * @param owner a reference to the owner used to read [appOpenUnitId] and reporting
     */
    public AppOpenPaidListener(final AppOpenUtil owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        // Stays in micros, one millionth of the currency unit (1500000 means 1.5), and the same
        // number goes to both reports.
        long priceMicros = adValue.getValueMicros();

        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency, which ends the method before either report is sent.
        Currency currency = Currency.getInstance(adValue.getCurrencyCode());
        int precision = adValue.getPrecisionType();
        String precisionText;
        // Any precision value other than the three known constants is sent as UNKNOWN.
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

        AdRevenue.Builder adRevenueBuilder =
            AdRevenue.newBuilder(priceMicros, currency)
            .withAdNetwork("admob")
            .withAdType(AdType.OTHER)
            .withAdUnitId(owner.appOpenUnitId)
            .withAdUnitName("appOpenAd")
            .withPrecision(precisionText);

        AdRevenue data = adRevenueBuilder.build();
        // Yandex Metrica is reported first; if that call throws, RevenueReporter is never reached.
        YandexMetrica.reportAdRevenue(data);
        RevenueReporter.reportRevenue(App.Accessors.getInstance(), priceMicros);
    }
}
