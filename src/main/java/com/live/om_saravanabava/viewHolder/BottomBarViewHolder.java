/*
 * Holds the label and icon of one adapter_home_bottom_bar item, found once at creation so the
 * adapter can set them on each bind. The item is inflated without attaching, since RecyclerView
 * adds it itself.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class BottomBarViewHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public ImageView imageView;
    public BottomBarViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_home_bottom_bar, parent, false));
        tvName = itemView.findViewById(R.id.act_home_tv_home);
        imageView = itemView.findViewById(R.id.act_home_iv_home);
    }
}
