/*
 * Builds a mode page from the mode and scheme fields, which subclasses assign in their
 * constructors. Java runs those constructors before onCreateView, so the page always sees the
 * subclass values. A network mode reads the current Wi-Fi address and settings row 3 each time its
 * view is created.
 */
package com.qualeren.screenmirroring.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.activity.MiracastActivity;
import com.qualeren.screenmirroring.database.DataBaseHelper;

/**
 * HTTP mode. The other modes extend it with their own name and scheme: a network mode shows the
 * address to open, scheme://Wi-Fi IP:streaming port (settings row 3); a mode without a scheme
 * (Miracast) shows a button to MiracastActivity instead.
 */
public class FirstFragment extends Fragment {
    /**
     * These are the defaults for HTTP mode. A subclass that sets scheme to null switches the page
     * to the button-only layout.
     */
    String mode = "HTTP";
    String scheme = "http";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mode, container, false);
        ((TextView) view.findViewById(R.id.mode_name)).setText(mode);
        TextView address = (TextView) view.findViewById(R.id.mode_address);
        Button open = (Button) view.findViewById(R.id.mode_open);
        if (scheme == null) {
            address.setVisibility(View.GONE);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MiracastActivity.class));
                }
            });
        } else {
            open.setVisibility(View.GONE);
            WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // WifiManager reports the address as an int, and formatIpAddress turns it into dotted
            // form such as 192.168.1.5.
            String ip = Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
            DataBaseHelper db = new DataBaseHelper(getActivity());
            address.setText(scheme + "://" + ip + ":" + db.getData(3));
            db.close();
        }
        return view;
    }
}
