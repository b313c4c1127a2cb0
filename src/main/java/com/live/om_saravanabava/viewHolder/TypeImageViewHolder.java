/*
 * Holds the single image of one type_image row, found once at creation so binding code can load
 * into it directly.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class TypeImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivBanner;

    public TypeImageViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.type_image, parent, false));
        ivBanner = itemView.findViewById(R.id.imageView_type_image);
    }
}
