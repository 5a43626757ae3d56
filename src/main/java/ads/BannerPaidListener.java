/*
 * Turns each paid-event callback from an AdMob banner into a Yandex Metrica ad-revenue record,
 * then passes the same amount to RevenueReporter. The unit name comes from the constructor, while
 * the unit id is read from the banner string resource on each event.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.YandexMetrica;

import java.util.Currency;

/** Revenue tracker for Admob 'banner' ad type */
public final class BannerPaidListener implements OnPaidEventListener {

    /**
     * Lets several banner placements share this class yet report under different unit names.
     */
    public final String adUnitName;

    /**
     * Create new revenue tracking instance
     *
     * @param name `adUnitName` used in reporting
     */
    public BannerPaidListener(final String name) {
        this.adUnitName = name;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        // Kept in micros, so 250000 stands for 0.25 of the currency, and the same value feeds both
        // reports.
        long priceMicros = adValue.getValueMicros();

        // Throws IllegalArgumentException for a code that is not an ISO 4217 currency, so neither
        // report is sent.
        Currency currency = Currency.getInstance(adValue.getCurrencyCode());
        int precision = adValue.getPrecisionType();
        String precisionText;
        // Values outside the three known precision constants are labelled UNKNOWN.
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

        // Read on every event rather than stored, so every instance reports the same id whatever
        // its adUnitName.
        String adUnitId = App.Accessors.getInstance().getString(R.string.admob_banner_id);

        AdRevenue.Builder adRevenueBuilder =
            AdRevenue.newBuilder(priceMicros, currency)
            .withAdNetwork("admob")
            .withAdType(com.yandex.metrica.AdType.BANNER)
            .withAdUnitId(adUnitId)
            .withAdUnitName(adUnitName)
            .withPrecision(precisionText);

        AdRevenue data = adRevenueBuilder.build();
        // If the Metrica call throws, RevenueReporter does not receive this event.
        YandexMetrica.reportAdRevenue(data);
        RevenueReporter.reportRevenue(App.Accessors.getInstance(), priceMicros);
    }
}
