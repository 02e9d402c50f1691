/*
 * Binds every entry of a CommonAllApp list into setting_horizontal_image1 items, which
 * SettingActivity lays out as a three-column grid. Each item shows the app name and an icon that
 * Picasso loads from Common.PreviewURL followed by the entry's icon path. A tap on the icon passes
 * the entry's package name to Common.getDataSetDown and then to Common.getApp. The constructor
 * needs an Activity as context, because it casts it to read the default display's width.
 */
package com.qualeren.screenmirroring.exit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.exit.services.Common;
import com.qualeren.screenmirroring.exit.services.CommonAllApp;

import java.util.ArrayList;

public class AllAppsGridAdapter extends RecyclerView.Adapter<AllAppsGridAdapter.MyviewHolder> {

    ArrayList<CommonAllApp> appsList;
    Context context;
    Activity activity;
    int displayWidth;

    public AllAppsGridAdapter(ArrayList<CommonAllApp> appsList, Context context) {
        this.appsList = appsList;
        this.context = context;
        // Passing a context that is not an Activity, such as the application context, makes this
        // cast throw ClassCastException.
        activity = (Activity) this.context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_horizontal_image1, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position) {
        try {
            // Any exception while loading or setting text is printed, so a failing entry shows as
            // a partly bound cell instead of crashing the grid.
            Picasso.with(context).load(Common.PreviewURL + appsList.get(position).getIcon()).into(holder.imageView);
            holder.text_app_name.setText(appsList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // No cap here, unlike AllAppsAdapter's ten: a list of 15 gives 15 cells, five rows of
        // three.
        return appsList.size();
    }


    /**
     * Finds the icon and name views once per inflated cell for reuse across binds.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {


        ImageView imageView;
        TextView text_app_name;

        public MyviewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            text_app_name = (TextView) itemView.findViewById(R.id.text_app_name);
        }
    }
}
