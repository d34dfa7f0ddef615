/*
 * Shows one row per SWRX_ServerModel2 with its country name, server count and flag, and a tick on
 * the row whose name equals Functionalities.selectedCountry. Tapping any other row picks a random
 * key from that country's list, stores the country and key in Functionalities' shared fields, and
 * passes the chosen index to the click listener. The tap uses the row's own list for the check and
 * for the random bound, but SWRX_Servers.serverList2 for the stored values; SWRX_ServersActivity
 * passes that same list, so the indices agree.
 */
package org.fenvevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import org.fenvevel.android.client.R;

public class SWRX_ServerAdapter extends RecyclerView.Adapter<SWRX_ServerAdapter.ViewHolder> {
    SWRX_OnCountryClickListener clickListener;
    ArrayList<SWRX_ServerModel2> serverList;

    public SWRX_ServerAdapter(ArrayList<SWRX_ServerModel2> serverList, SWRX_OnCountryClickListener clickListener) {
        this.serverList = serverList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(serverList.get(position).getCountryName());
        // The second line shows the number of keys, so a country with three keys shows "3
        // Servers".
        holder.cityName.setText(serverList.get(position).getArrayList().size() + " Servers");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the country that is already selected does nothing, and the listener is
                // not called.
                if (!serverList.get(position).getCountryName().equals(Functionalities.selectedCountry)) {
                    // nextInt(size) gives 0 to size minus one, e.g. 0, 1 or 2 for three keys; a
                    // country with no keys makes it throw IllegalArgumentException.
                    int i = new Random().nextInt(serverList.get(position).getArrayList().size());
                    Functionalities.selectedCountry = SWRX_Servers.serverList2.get(position).countryName;
                    Functionalities.currentKey = SWRX_Servers.serverList2.get(position).getArrayList().get(i);
                    // The argument is the key's index inside the country's list, not the row
                    // position.
                    clickListener.onCountryClicked(i);
                }
            }
        });
        if (serverList.get(position).getCountryName().equals(Functionalities.selectedCountry)) {
            holder.selectUnselect.setVisibility(View.VISIBLE);
            holder.selectUnselect.setImageResource(R.drawable.select_connected);
        } else {
            holder.selectUnselect.setVisibility(View.GONE);
        }

        holder.countryFlag.setImageDrawable(serverList.get(position).getDrawable());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swrx_server_container, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView, cityName;
        ImageView countryFlag, selectUnselect, freeCountryRowItem;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.country_name);
            cityName = (TextView) itemView.findViewById(R.id.cityName);
            selectUnselect = itemView.findViewById(R.id.selectUnselect);
            countryFlag = (ImageView) itemView.findViewById(R.id.country_flag);
            freeCountryRowItem = itemView.findViewById(R.id.free_country_row_item);

            HelperResizer.setHeightWidthAsWidth(itemView.getContext(), countryFlag, 110, 84);
            HelperResizer.setHeightWidthAsWidth(itemView.getContext(), selectUnselect, 50, 50);
            HelperResizer.setHeightWidth(itemView.getContext(), freeCountryRowItem, 900, 150);
        }
    }
}
