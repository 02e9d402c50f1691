/*
 * Hosts the navigation drawer and swaps one of six fragments into container1, starting with
 * FirstFragment. onCreate starts the ad SDKs, builds the toolbar and drawer toggle, and calls
 * checkdb so the settings table holds its default rows before any settings screen reads them.
 * Drawer items either replace the fragment, open the settings or FAQ activity, or show the rating
 * dialog, and the drawer closes afterwards. Back first closes an open drawer before leaving.
 */
package com.qualeren.screenmirroring.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;
import com.qualeren.screenmirroring.database.DataBaseHelper;
import com.qualeren.screenmirroring.fragment.FifthFragment;
import com.qualeren.screenmirroring.fragment.FirstFragment;
import com.qualeren.screenmirroring.fragment.ForthFragment;
import com.qualeren.screenmirroring.fragment.SecondFragment;
import com.qualeren.screenmirroring.fragment.SixFragment;
import com.qualeren.screenmirroring.fragment.ThirdFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Settings database helper, created in onCreate and passed to checkdb.
     */
    DataBaseHelper db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);

        FacebookSdk.sdkInitialize(getApplicationContext());


        AppEventsLogger.activateApp(this);


        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


        new AddOptimization(this);


        AddOptimization.loadADAudiounce();
        setContentView(R.layout.activity_main);
        db = new DataBaseHelper(this);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState sets the icon to
        // match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);




        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and replacing it here would reset the choice to FirstFragment.
        if (savedInstanceState == null) {
            FirstFragment firstFragment = new FirstFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        }


        // Runs after db is created; once the table has rows, later launches insert nothing.
        checkdb(db);
    }






    public static void appClosePrompt(final Activity activity) {
    }




    /**
     * Inserts 24 default rows with ids 1 to 24 when the row count is zero or less, all as strings
     * that readers parse themselves. Seeding depends only on the count: a table with even one row
     * is left as is, so a single missing row is never filled in. ControlButtonActivity reads rows
     * 21 to 23 seeded here as false, 40 and Left.
     */
    public static void checkdb(DataBaseHelper db) {
        /**
         * Seeds the default settings when the table is empty
         * */
        int dbCount = db.getRowCount();
        if (dbCount <= 0) {
            db.insertData("Strem_1","false",1);
            db.insertData("Strem_2","false",2);
            db.insertData("Strem_3","5000",3);
            db.insertData("Strem_4","false",4);
            db.insertData("Strem_5","false",5);

            db.insertData("Video_1","240p",6);
            db.insertData("Video_2","16",7);
            db.insertData("Video_3","3200",8);
            db.insertData("Video_4","H264 [Hardware 4.4]",9);

            db.insertData("Video_5","false",10);
            db.insertData("Video_6","false",11);
            db.insertData("Video_7","false",12);
            db.insertData("Video_8","false",13);

            db.insertData("Audio_1","None",14);
            db.insertData("Audio_2","64",15);

            db.insertData("Camera_1","false",16);
            db.insertData("Camera_2","Back Camera",17);
            db.insertData("Camera_3","Bottom Right",18);
            db.insertData("Camera_4","None",19);

            db.insertData("Oberlay_1","None",20);

            db.insertData("Button_1","false",21);
            db.insertData("Button_2","40",22);
            db.insertData("Button_3","Left",23);

            db.insertData("About_1","0",24);


        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, so leaving the activity then takes a second press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each of the six stream-mode items replaces the fragment in container1 with a new
        // instance without adding to the back stack, so back leaves the activity instead of
        // returning to the previous fragment.
        if (id == R.id.nav_network_mode_http) {

            FirstFragment firstFragment = new FirstFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_network_mode_rtsp) {

            SecondFragment firstFragment = new SecondFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_network_mode_tcp) {


            ThirdFragment firstFragment = new ThirdFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_chromecast_upnp) {


            ForthFragment firstFragment = new ForthFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_miracast) {


            FifthFragment firstFragment = new FifthFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_rtmp_stream_custom) {


            SixFragment firstFragment = new SixFragment();

            getSupportFragmentManager().beginTransaction().replace(R.id.container1, firstFragment).commit();
        } else if (id == R.id.nav_preferences) {
            // Settings and FAQ open as separate activities on top of this one.
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (id == R.id.nav_faq) {
            startActivity(new Intent(MainActivity.this, FAQActivity.class));
        } else if (id == R.id.nav_exit_app) {


            // The exit item only calls CommonUtilities.ratingDialog; this handler does not finish
            // the activity itself.
            CommonUtilities.ratingDialog(this);

        }


        // The drawer is closed for every item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
