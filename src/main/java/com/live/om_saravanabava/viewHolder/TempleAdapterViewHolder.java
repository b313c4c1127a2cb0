/*
 * Caches the name and image of one adapter_temple_new row, plus its card. The card is found by the
 * id card_temple and held as a CardView in the field named llParent.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class TempleAdapterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTempleName;
    public ImageView ivTempleImage;
    public CardView llParent;

    public TempleAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_temple_new, parent, false));
        tvTempleName = itemView.findViewById(R.id.ada_temple_tv_name);
        ivTempleImage = itemView.findViewById(R.id.ada_temple_iv_image);
        llParent = itemView.findViewById(R.id.card_temple);

    }
}
