// Stands in for com.yandex.mobile.ads.common.ImpressionData (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.common;

/** Data of a recorded impression; only shown ads have one. */
public interface ImpressionData {
}
