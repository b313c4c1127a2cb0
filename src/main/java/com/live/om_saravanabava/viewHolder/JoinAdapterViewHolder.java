/*
 * Wraps one adapter_join row for a RecyclerView and looks up no child views, so the row shows its
 * layout content exactly as inflated.
 */
package com.live.om_saravanabava.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;

public class JoinAdapterViewHolder extends RecyclerView.ViewHolder {

    public JoinAdapterViewHolder(LayoutInflater inflater, ViewGroup parent, Context context) {
        super(inflater.inflate(R.layout.adapter_join, parent, false));
    }
}
