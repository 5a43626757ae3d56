/*
 * Supplies the package names that count as network apps as one plain static array. The class has
 * no methods, so any lookup, ordering or check for installed apps is left to the code that reads
 * it.
 */
package config;

/**
 * Social, messaging and mail apps, listed as their own section on the notification-clean settings
 * screen.
 */
public final class NetworkApps {
    /**
     * Each entry is a full application package name, not a display label, so a match needs the
     * exact package string. Only the array reference is final: its elements can be overwritten at
     * run time, and every reader would see the change. Nothing here removes duplicates or sorts
     * the names, so a reader that needs fast membership tests has to build its own set from this
     * array. To add an app to the section, append its package name.
     */
    public static final String[] packageNames = {
            "com.facebook.katana", "com.facebook.orca", "com.facebook.lite", "com.facebook.talk",
            "com.facebook.pages.app", "com.facebook.work", "com.whatsapp", "com.whatsapp.w4b",
            "com.instagram.android", "com.instagram.lite", "com.instagram.barcelona",
            "com.instagram.threadsapp", "com.twitter.android", "org.telegram.messenger",
            "org.thunderdog.challegram", "com.viber.voip", "com.skype.raider", "com.skype.m2",
            "com.microsoft.teams", "com.microsoft.office.lync15", "com.microsoft.office.outlook",
            "jp.naver.line.android", "com.kakao.talk", "com.kakao.story", "com.tencent.mm",
            "com.tencent.mobileqq", "com.tencent.wework", "com.qzone", "com.alibaba.android.rimet",
            "com.sina.weibo", "com.snapchat.android", "com.zhiliaoapp.musically",
            "com.ss.android.ugc.trill", "com.ss.android.ugc.aweme", "com.linkedin.android",
            "com.pinterest", "com.reddit.frontpage", "com.discord", "com.slack",
            "us.zoom.videomeetings", "com.cisco.webex.meetings", "com.google.android.gm",
            "com.google.android.apps.messaging", "com.google.android.talk",
            "com.google.android.apps.tachyon", "com.google.android.apps.dynamite",
            "com.google.android.youtube", "com.samsung.android.messaging", "com.android.mms",
            "com.android.email", "com.samsung.android.email.provider",
            "com.verizon.messaging.vzmsgs", "com.textra", "com.p1.chompsms", "com.jb.gosms",
            "xyz.klinker.messenger", "com.moez.QKSMS", "com.enflick.android.TextNow",
            "com.pinger.textfree", "com.truecaller", "com.vkontakte.android", "com.vk.im",
            "ru.ok.android", "com.icq.mobile.client", "ru.mail.mailapp", "ru.yandex.mail",
            "com.yahoo.mobile.client.android.mail", "com.imo.android.imoim",
            "com.imo.android.imoimbeta", "im.thebot.messenger", "com.bsb.hike", "com.zing.zalo",
            "com.bbm", "com.kik.android", "org.thoughtcrime.securesms", "im.vector.app", "com.wire",
            "ch.threema.app", "com.tumblr", "com.quora.android", "com.badoo.mobile", "com.tinder",
            "com.bumble.app", "com.okcupid.okcupid", "com.grindrapp.android",
            "com.sgiggle.production", "sg.bigo.live", "com.azarlive.android", "com.hellotalk",
            "com.nhn.android.band", "com.zhihu.android", "com.xingin.xhs", "in.mohalla.sharechat",
            "com.nextdoor", "com.valvesoftware.android.steam.community", "tv.twitch.android.app",
            "org.joinmastodon.android", "xyz.blueskyweb.app", "com.ninegag.android.app"
    };
}
