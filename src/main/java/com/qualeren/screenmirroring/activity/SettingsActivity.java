/*
 * Settings hub: onCreate makes this activity the click listener of six rows, and onClick maps the
 * clicked view's id to the preference screen it starts. The hub is not finished when a preference
 * screen opens, so Back from that screen returns here. The toolbar's up arrow leaves the hub the
 * same way the Back key does.
 */
package com.qualeren.screenmirroring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.qualeren.screenmirroring.R;

/**
 * Settings hub: one row per preference screen.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Settings");

        // All six rows share the one onClick below. A row added to the layout needs both a
        // registration here and a case in that switch, otherwise taps on it do nothing.
        findViewById(R.id.streaming_row).setOnClickListener(this);
        findViewById(R.id.video_row).setOnClickListener(this);
        findViewById(R.id.audio_row).setOnClickListener(this);
        findViewById(R.id.camera_row).setOnClickListener(this);
        findViewById(R.id.overlays_row).setOnClickListener(this);
        findViewById(R.id.control_button_row).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id with no matching case falls out of the switch and starts nothing.
        switch (view.getId()) {
            case R.id.streaming_row:
                startActivity(new Intent(this, StreamingPrefActivity.class));
                break;
            case R.id.video_row:
                startActivity(new Intent(this, VideoPrefActivity.class));
                break;
            case R.id.audio_row:
                startActivity(new Intent(this, AudioPrefActivity.class));
                break;
            case R.id.camera_row:
                startActivity(new Intent(this, CameraPrefActivity.class));
                break;
            case R.id.overlays_row:
                startActivity(new Intent(this, OverlaysActivity.class));
                break;
            case R.id.control_button_row:
                startActivity(new Intent(this, ControlButtonActivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This id comes from the up arrow enabled in onCreate. super.onBackPressed closes this
            // screen like the Back key, and returning true marks the item as handled; every other
            // item goes to the default handling.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
