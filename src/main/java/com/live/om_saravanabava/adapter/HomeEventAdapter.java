/*
 * Lists events from a JSON array, writing each event's name and a "time at location" line. It then
 * splits the event's date into year, month abbreviation and day, each in its own view. The whole
 * bind runs in one try block, so a failure clears only the three date views, while text set before
 * the failure stays.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.viewHolder.HomeAdapterEventViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeEventAdapter extends RecyclerView.Adapter<HomeAdapterEventViewHolder> {
    private static int TYPE_IMAGE = 1;
    private static int TYPE_TEXT = 2;

    private Context context;
    private JSONArray jsonArray;

    public HomeEventAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @NonNull
    @Override
    public HomeAdapterEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeAdapterEventViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapterEventViewHolder holder, int position) {

        JSONObject jsonObject = jsonArray.optJSONObject(position);
        try {

            jsonObject.optString("eventId");
            String eventName = jsonObject.optString("eventName");

            String eventDate = jsonObject.optString("eventDate");
            String eventLocation = jsonObject.optString("eventLocation");
            String eventTime = jsonObject.optString("eventTime");


            holder.tvEventName.setText(eventName);
            // A missing eventTime or eventLocation comes through as an empty string, so this line
            // can read just " at ".
            holder.tvTime.setText(eventTime + " at " + eventLocation);


            // Only the leading yyyy-MM-dd part has to match, since parse reads from the start and
            // ignores the rest. The month name uses the device's default locale because none is
            // passed, and "dd" pads single-digit days, so the 5th shows as "05".
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(eventDate);
            String month = new SimpleDateFormat("MMM").format(date);
            String strYear = new SimpleDateFormat("yyyy").format(date);
            String strDate = new SimpleDateFormat("dd").format(date);


            Log.e("month", "" + month);
            Log.e("strYear", "" + strYear);
            Log.e("strDate", "" + strDate);

            holder.tvYear.setText(strYear);
            holder.tvMonth.setText(month);
            holder.tvEventDate.setText(strDate);
        } catch (Exception e) {
            Log.e("HomeEventAdapterExc", "" + e);
            // A date that does not parse leaves the recycled row's date views empty.
            holder.tvYear.setText("");
            holder.tvMonth.setText("");
            holder.tvEventDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


}
