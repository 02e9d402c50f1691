/*
 * Binds up to ten entries of a CommonAllApp list into setting_horizontal_image items. Each item
 * shows the app name and an icon that Picasso loads from Common.PreviewURL followed by the entry's
 * icon path. Tapping the icon passes the entry's package name to Common.getDataSetDown and then to
 * Common.getApp.
 */
package com.qualeren.screenmirroring.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.MyviewHolder> {

    ArrayList<CommonAllApp> appsList;
    Context context;

    public AllAppsAdapter(ArrayList<CommonAllApp> appsList, Context context) {
        this.appsList = appsList;
        this.context = context;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_horizontal_image, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position) {
        try {
            // The URL is plain concatenation, so a null icon becomes the text "null" after the
            // prefix; any exception while binding is printed and leaves the item partly bound.
            Picasso.with(context).load(Common.PreviewURL + appsList.get(position).getIcon()).into(holder.imageView);
            holder.text_app_name.setText(appsList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final parameter captured when this item was bound.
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
        // Caps the count at ten: a list of 4 shows 4 items, while a list of 15 shows only the
        // first 10.
        return appsList.size()<=10?appsList.size():10;
    }


    /**
     * Looks up the icon and name views once per inflated item, so rebinding reuses them.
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
