/*
 * Home screen: the start button opens MenuActivity and finishes this screen, and a horizontal
 * strip shows Common.commonAllAppsArrayList when it holds entries. Back opens SettingActivity with
 * the "Exit Dialog" extra set to "Exit" and finishes this screen. The list is read only in
 * onCreate, so apps that SettingService loads after that appear only when the screen is created
 * again.
 */
package com.qualeren.screenmirroring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualeren.screenmirroring.activity.MenuActivity;
import com.qualeren.screenmirroring.exit.SettingActivity;
import com.qualeren.screenmirroring.exit.adapter.AllAppsAdapter;
import com.qualeren.screenmirroring.exit.services.Common;

/**
 * Home: a start button to the menu and a strip of more apps; Back goes to the exit screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MenuActivity.class));
                finish();
            }
        });

        // With an empty list no adapter is set and the strip stays blank; AppFlowTest asserts a
        // null adapter for that case.
        if (Common.commonAllAppsArrayList.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.home_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new AllAppsAdapter(Common.commonAllAppsArrayList, this));
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, SettingActivity.class);
        i.putExtra("Exit Dialog", "Exit");
        startActivity(i);
        finish();
    }
}
