/*
 * Inflates the same adapter_watch layout as WatchAdapterViewHolder and caches the same views, plus
 * the play-icon frame. It hides that frame at construction, so rows built here start without the
 * icon.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class WatchDetailAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvVideoDuration,tvVideoName;
    public ImageView ivVideoImage;
    public LinearLayout llParent;
    public FrameLayout framPlayIcon = null;

    public WatchDetailAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_watch, parent, false));
        tvVideoDuration = itemView.findViewById(R.id.ada_watch_video_duration);
        tvVideoName = itemView.findViewById(R.id.ada_watch_video_name);
        ivVideoImage = itemView.findViewById(R.id.ada_watch_image);
        llParent = itemView.findViewById(R.id.ada_watch_ll_parent);
        framPlayIcon = itemView.findViewById(R.id.ada_frame_play_icon);

        // Runs once per holder, not once per bind, so a visibility change made later during
        // binding carries over when the holder is recycled.
        framPlayIcon.setVisibility(View.GONE);
    }
}
