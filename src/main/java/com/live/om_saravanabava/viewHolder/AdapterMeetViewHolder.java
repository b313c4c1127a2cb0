/*
 * Holds the views of one adapter_meet row for a RecyclerView. The row is inflated against the
 * parent but not attached, because RecyclerView adds rows itself. Its month, day, year, name and
 * time texts are looked up once, so binding code can set them directly.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class AdapterMeetViewHolder extends RecyclerView.ViewHolder {
    public TextView tvMonth,tvEventDate,tvYear,tvEventName,tvTime;

    public AdapterMeetViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_meet, parent, false));
        tvMonth = itemView.findViewById(R.id.ada_home_event_tv_month);
        tvEventDate = itemView.findViewById(R.id.ada_home_event_tv_date);
        tvYear = itemView.findViewById(R.id.ada_home_event_tv_year);
        tvEventName = itemView.findViewById(R.id.ada_home_event_tv_event_name);
        // tvTime is found by the id ada_home_event_tv_event_date, the same ids
        // HomeAdapterEventViewHolder looks up in its own layout.
        tvTime = itemView.findViewById(R.id.ada_home_event_tv_event_date);
    }
}
