/*
 * Caches the name, image and parent layout of one adapter_view row, found once when the holder is
 * built.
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

public class ViewAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNewsName;
    public ImageView ivNewsImage;
    public LinearLayout llParent;

    public ViewAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_view, parent, false));
        // The name and image are found by ada_read ids while the parent uses ada_view_ll_parent,
        // so adapter_view must define all three ids.
        tvNewsName = itemView.findViewById(R.id.ada_read_video_name);
        ivNewsImage = itemView.findViewById(R.id.ada_read_image);
        llParent = itemView.findViewById(R.id.ada_view_ll_parent);

    }
}
