/*
 * Shows a screen of promoted apps taken from Common.commonAllAppsArrayList, listed once as a
 * vertical banner list and once as a three-column grid, plus an exit menu with yes and no buttons.
 * onCreate checks connectivity first. When online, it fills both lists and finishes the activity
 * held in DefaultActivity.activity. When offline, it shows a warning dialog whose confirm button
 * closes this screen and starts SettingService. The "Exit" value of the "Exit Dialog" extra
 * reveals the exit menu and makes back simply finish; otherwise back, like the no button, returns
 * to DefaultActivity with a slide animation.
 */
package com.qualeren.screenmirroring.exit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.qualeren.screenmirroring.DefaultActivity;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.exit.adapter.AllAppsGridAdapter;
import com.qualeren.screenmirroring.exit.adapter.WithoutBannerAdapter;
import com.qualeren.screenmirroring.exit.services.Common;
import com.qualeren.screenmirroring.exit.services.ConnectionDetector;
import com.qualeren.screenmirroring.exit.services.SettingService;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {


    RecyclerView horizontal_recycler_view, AllApps_recycler_view;
    WithoutBannerAdapter withoutBannerAdapter;

    ConnectionDetector cd;
    /**
     * Static, so the width is shared by all instances and outlives this activity.
     */
    public static int displayWidth;
    Display display;

    LinearLayout ExitMenu;
    TextView btnYes, btnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        display = getWindowManager().getDefaultDisplay();
        // Default display width in pixels, refreshed on every onCreate.
        displayWidth = display.getWidth();

        cd = new ConnectionDetector(this);
        boolean isInternetPresent = cd.isConnectingToInternet();


        if (isInternetPresent) {

            AllAppWithoutBanner();
            AllAppsData();


            // Only the online path closes the activity held in DefaultActivity's static field;
            // offline, that activity stays open.
            DefaultActivity.activity.finish();
        } else {
            // show() does not block, so onCreate goes on to wire the exit menu below on this path
            // too.
            SweetAlertDialog pDialog = new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Network / Internet Problem !")
                    .setContentText("Themes might not work properly!")
                    .setConfirmText("Continue!")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Order here: close the dialog, finish this activity, then start
                            // SettingService using this activity as context.
                            sDialog.cancel();
                            SettingActivity.this.finish();
                            startService(new Intent(SettingActivity.this, SettingService.class));

                        }
                    })
                    .show();
        }
        ExitMenu = (LinearLayout) findViewById(R.id.ExitMenu);
        btnYes = (TextView) findViewById(R.id.btnYes);
        btnNo = (TextView) findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        try {
            // A missing extra returns null; the resulting NullPointerException is caught below, so
            // the menu keeps the visibility set in the layout.
            if (getIntent().getStringExtra("Exit Dialog").equals("Exit")) {
                ExitMenu.setVisibility(View.VISIBLE);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }


    private void AllAppsData() {

        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);

        // Three columns, scrolling vertically; the adapter is set only for a non-empty list, so an
        // empty list leaves the grid with a layout manager but no rows.
        GridLayoutManager gridLayoutManager
                = new GridLayoutManager(SettingActivity.this, 3, GridLayoutManager.VERTICAL, false);
        horizontal_recycler_view.setLayoutManager(gridLayoutManager);
        if (Common.commonAllAppsArrayList.size() > 0) {
            AllAppsGridAdapter gridAdapter = new AllAppsGridAdapter(Common.commonAllAppsArrayList, this);
            horizontal_recycler_view.setAdapter(gridAdapter);
        }


    }

    /**
     * All With Out Banner
     */
    private void AllAppWithoutBanner() {

        AllApps_recycler_view = (RecyclerView) findViewById(R.id.AllApps_recycler_view);
        // With an empty list neither a layout manager nor an adapter is set, so this view stays
        // empty.
        if (Common.commonAllAppsArrayList.size() > 0) {

            withoutBannerAdapter = new WithoutBannerAdapter(Common.commonAllAppsArrayList, SettingActivity.this);
            LinearLayoutManager linearLayoutManager
                    = new LinearLayoutManager(SettingActivity.this, LinearLayoutManager.VERTICAL, false);
            AllApps_recycler_view.setLayoutManager(linearLayoutManager);
            AllApps_recycler_view.setAdapter(withoutBannerAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Constant-first equals treats a missing extra (null) as not "Exit" and takes the else
            // branch.
            if ("Exit".equals(getIntent().getStringExtra("Exit Dialog"))) {
                ExitMenu.setVisibility(View.VISIBLE);
                finish();
            } else {
                finish();
                startActivity(new Intent(SettingActivity.this, DefaultActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception E) {
            E.printStackTrace();

        }
    }

    @Override
    public void onClick(View view) {
        // Yes only closes this screen; No also reopens DefaultActivity with the same slide
        // transition as the back key.
        switch (view.getId()) {
            case R.id.btnYes:
                finish();

                break;
            case R.id.btnNo:
                finish();
                startActivity(new Intent(SettingActivity.this, DefaultActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }
}
