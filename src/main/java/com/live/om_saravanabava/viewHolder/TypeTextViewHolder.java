/*
 * Holds the single text of one type_text row, found once at creation so binding code can set it
 * directly.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class TypeTextViewHolder extends RecyclerView.ViewHolder {
    public TextView tvBanner;

    public TypeTextViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.type_text, parent, false));
        tvBanner = itemView.findViewById(R.id.tv_type_text);
    }
}
