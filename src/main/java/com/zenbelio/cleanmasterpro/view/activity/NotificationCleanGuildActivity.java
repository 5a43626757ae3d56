/*
 * Clears the first-open flag as soon as the guide is created, then posts GuildAnimationTask kinds
 * 0 and 1, the second 500 ms after the first. animateItem chains itself through IconRevealTask:
 * each fade lasts 300 ms and the next one is scheduled 300 ms later. The icons therefore start at
 * 0, 300 and 600 ms after the first call, and only the last fade's end reaches the finish
 * listener.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbelio.cleanmasterpro.R;

import ads.NotificationPrefs;
import app.screens.DelayedFinishListener;
import app.screens.GuildAnimationTask;
import app.screens.IconRevealTask;

/**
 * Guide shown the first time the notification cleaner is opened: the box grows, then the three
 * icons appear one after another, and the guide hands over to the next screen.
 */
public class NotificationCleanGuildActivity extends AppCompatActivity {
    public View mLayoutItem0;
    public TextView mTvLabel;
    public View mIvItem1;
    public View mIvItem2;
    public View mIvItem3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        mLayoutItem0 = findViewById(R.id.layout_item0);
        mTvLabel = findViewById(R.id.tv_label);
        mIvItem1 = findViewById(R.id.iv_item1);
        mIvItem2 = findViewById(R.id.iv_item2);
        mIvItem3 = findViewById(R.id.iv_item3);
        // the home card opens this guide only once
        NotificationPrefs.prefs.edit().putBoolean("first open function12", false).apply();
        mLayoutItem0.post(new GuildAnimationTask(this, 0));
        mLayoutItem0.postDelayed(new GuildAnimationTask(this, 1), 500L);
    }

    /**
     * Fades in the icon at index 0, 1 or 2; the next one follows, and the last ends the guide.
     */
    public void animateItem(View view, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(300L);
        // Indices 0 and 1 schedule the next icon; index 2 is the last and waits for its fade to
        // end.
        if (index < 2) {
            view.postDelayed(new IconRevealTask(this, index + 1), 300L);
        } else {
            animator.addListener(new DelayedFinishListener(this));
        }
        animator.start();
    }
}
