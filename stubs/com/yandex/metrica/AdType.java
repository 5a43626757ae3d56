// Stands in for com.yandex.metrica.AdType (AppMetrica SDK).
package com.yandex.metrica;

/**
 * The real enum also has NATIVE, REWARDED and MREC.
 */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    OTHER
}
