/*
 * Caches the name, duration text, image and parent layout of one adapter_read row, found once when
 * the holder is created. The row is inflated unattached because RecyclerView adds it itself.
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

public class ReadAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNewsDuration, tvNewsName;
    public ImageView ivNewsImage;
    public LinearLayout llParent;

    public ReadAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_read, parent, false));
        tvNewsDuration = itemView.findViewById(R.id.ada_read_video_duration);
        tvNewsName = itemView.findViewById(R.id.ada_read_video_name);
        ivNewsImage = itemView.findViewById(R.id.ada_read_image);
        llParent = itemView.findViewById(R.id.ada_read_ll_parent);

    }
}
