/*
 * Binds meeting events from a JSON array into rows with the event name and a "time at location"
 * line. The event date is split into year, abbreviated month and two-digit day. The bind is one
 * try block, so a missing or malformed eventDate empties only the date views, after the name and
 * time line are already set.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.viewHolder.AdapterMeetViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeetAdapter extends RecyclerView.Adapter<AdapterMeetViewHolder> {

    private Context context;
    private JSONArray jsonArray;

    public MeetAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @NonNull
    @Override
    public AdapterMeetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterMeetViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMeetViewHolder holder, int position) {

        JSONObject jsonObject = jsonArray.optJSONObject(position);
        try {

            jsonObject.optString("eventId");
            String eventName = jsonObject.optString("eventName");

            // optString gives "" when eventDate is absent, which makes the parse below throw
            // ParseException and land in the catch.
            String eventDate = jsonObject.optString("eventDate");
            String eventLocation = jsonObject.optString("eventLocation");
            String eventTime = jsonObject.optString("eventTime");




            holder.tvEventName.setText(eventName);
            holder.tvTime.setText(eventTime + " at " + eventLocation);


            // Only the leading yyyy-MM-dd part must match. The month abbreviation follows the
            // device default locale, and "dd" pads single-digit days, so the 7th shows as "07".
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
            Log.e("MeetAdapterExc", "" + e);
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
