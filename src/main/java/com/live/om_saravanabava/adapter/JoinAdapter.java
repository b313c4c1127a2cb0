/*
 * Reports exactly one row and binds nothing into it. Whatever that single JoinAdapterViewHolder
 * row shows comes from the holder and its layout, not from this adapter.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.viewHolder.JoinAdapterViewHolder;

import org.json.JSONArray;

public class JoinAdapter extends RecyclerView.Adapter<JoinAdapterViewHolder> {
    private Context context;
    private JSONArray jsonArray;


    public JoinAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public JoinAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinAdapterViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public int getItemCount() {
        // Fixed at one whatever the data; the constructor takes no list.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull JoinAdapterViewHolder holder, int position) {

    }
}
