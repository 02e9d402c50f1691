/*
 * Binds each CommonAllApp entry into a setting_vertical_image row that shows the app name and a
 * promo banner; SettingActivity lists these rows vertically. The banner URL is Common.PreviewURL
 * followed by the entry's promo banner path, and it is also written to the error log on each bind.
 * Both the banner image and the text_vertival_image text view call Common.getDataSetDown and then
 * Common.getApp with the entry's package name.
 */
package com.qualeren.screenmirroring.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.exit.services.Common;
import com.qualeren.screenmirroring.exit.services.CommonAllApp;

import java.util.ArrayList;

public class WithoutBannerAdapter extends RecyclerView.Adapter<WithoutBannerAdapter.MyViewHolder> {

    ArrayList<CommonAllApp> appsList;

    Context context;

    public WithoutBannerAdapter(ArrayList<CommonAllApp> appsList, Context context) {
        this.appsList = appsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_vertical_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Steps run in order, and an exception is printed and stops the rest, so the name is
        // already set if the banner load or a listener step fails.
        try {
            holder.AppName.setText(appsList.get(position).getAppName());
            Picasso.with(context).load(Common.PreviewURL + appsList.get(position).getPromoBanner()).into(holder.imageView);
            // Logged at error level under the tag "Url :" on every bind, including rebinds during
            // scrolling.
            Log.e("Url :", Common.PreviewURL + appsList.get(position).getPromoBanner());

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());

                }
            });

            // The text view gets the same two calls as the banner, so a tap on either one has the
            // same effect.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.getDataSetDown(context, appsList.get(position).getPackageName());
                    Common.getApp(context, appsList.get(position).getPackageName());
                }
            });

        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Every entry is shown, with no ten-item cap as in AllAppsAdapter.
        return appsList.size();
    }

    /**
     * Looks up the row's views once per inflated row; a missing id yields null, and the matching
     * bind step then throws inside onBindViewHolder's try block.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, AppName;
        LinearLayout LLMain;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview);
            textView = (TextView) view.findViewById(R.id.text_vertival_image);
            AppName = (TextView) view.findViewById(R.id.AppName);
            LLMain = (LinearLayout) view.findViewById(R.id.LLMain);
        }
    }
}
