/*
 * Caches the name, duration text, image, parent layout, and play and pause icons of one
 * adapter_listen row, found once at creation for direct use on each bind.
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

public class ListenAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvVideoDuration,tvVideoName;
    public ImageView ivVideoImage,ivPlay,ivPause;
    public LinearLayout llParent;

    public ListenAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_listen, parent, false));
        // The text, image and parent ids use the ada_watch prefix, while the play and pause icons
        // use ada_listen ids, so adapter_listen must define both sets.
        tvVideoDuration = itemView.findViewById(R.id.ada_watch_video_duration);
        tvVideoName = itemView.findViewById(R.id.ada_watch_video_name);
        ivVideoImage = itemView.findViewById(R.id.ada_watch_image);
        llParent = itemView.findViewById(R.id.ada_watch_ll_parent);
        ivPlay = itemView.findViewById(R.id.ada_listen_play);
        ivPause = itemView.findViewById(R.id.ada_listen_pause);
    }
}
