package com.qualeren.screenmirroring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qualeren.screenmirroring.activity.MainActivity;
import com.qualeren.screenmirroring.database.DataBaseHelper;
import com.qualeren.screenmirroring.exit.services.SettingService;

/**
 * Launcher: seeds the default settings, starts loading the more-apps list and opens HomeActivity.
 * The exit screen finishes it through the static activity and starts it again on No.
 */
public class DefaultActivity extends AppCompatActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        DataBaseHelper db = new DataBaseHelper(this);
        MainActivity.checkdb(db);
        db.close();
        startService(new Intent(this, SettingService.class));
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
