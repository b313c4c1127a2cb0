/*
 * Caches the name, duration text, image and parent layout of one adapter_watch row, found once at
 * creation. The row is inflated unattached so RecyclerView can add it.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class WatchAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvVideoDuration,tvVideoName;
    public ImageView ivVideoImage;
    public LinearLayout llParent;

    public WatchAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_watch, parent, false));
        tvVideoDuration = itemView.findViewById(R.id.ada_watch_video_duration);
        tvVideoName = itemView.findViewById(R.id.ada_watch_video_name);
        ivVideoImage = itemView.findViewById(R.id.ada_watch_image);
        llParent = itemView.findViewById(R.id.ada_watch_ll_parent);
    }
}
