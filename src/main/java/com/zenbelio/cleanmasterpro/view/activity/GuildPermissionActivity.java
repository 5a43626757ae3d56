/*
 * Inflates the hint layout and wires its close button to the shared ClickListener with kind 1;
 * there is no other state or logic here.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbelio.cleanmasterpro.R;

import app.listeners.ClickListener;

/**
 * Shown over the system's notification-access list: tells the user what to turn on.
 */
public class GuildPermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild_permission);
        findViewById(R.id.btn_close).setOnClickListener(new ClickListener(this, 1));
    }
}
