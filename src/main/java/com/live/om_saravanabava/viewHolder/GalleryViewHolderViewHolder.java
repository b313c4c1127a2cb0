/*
 * Caches the image and the cyclic progress bar of one gallery_adapter cell, so binding code can
 * reach both directly on each bind. The cell is inflated without being attached to the parent.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class GalleryViewHolderViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivBanner;
    public ProgressBar progressBar;

    public GalleryViewHolderViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.gallery_adapter, parent, false));
        ivBanner = itemView.findViewById(R.id.imageView_type_image);
        progressBar = itemView.findViewById(R.id.progressBar_cyclic);
    }
}
