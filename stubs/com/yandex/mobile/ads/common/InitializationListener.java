// Stands in for com.yandex.mobile.ads.common.InitializationListener (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
