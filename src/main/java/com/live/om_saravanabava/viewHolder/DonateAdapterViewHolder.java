/*
 * Caches the name, duration text, image and parent layout of one adapter_donate row, so the
 * adapter can fill them on every bind without repeated lookups. The row is inflated against the
 * parent for its layout parameters but not attached.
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

public class DonateAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNewsDuration, tvNewsName;
    public ImageView ivNewsImage;
    public LinearLayout llParent;

    public DonateAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_donate, parent, false));
        tvNewsDuration = itemView.findViewById(R.id.ada_donate_video_duration);
        tvNewsName = itemView.findViewById(R.id.ada_donate_video_name);
        ivNewsImage = itemView.findViewById(R.id.ada_donate_image);
        llParent = itemView.findViewById(R.id.ada_donate_ll_parent);

    }
}
