// Stands in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK).
package com.google.android.gms.ads.initialization;

/** State of the SDK's adapters once it has started; the stand-in has none. */
public interface InitializationStatus {
}
