/*
 * Binds a JSON array of temples to a RecyclerView list. Each row shows an item's name and image,
 * and tapping the row opens WebViewActivity on that item's URL, started from the Context given to
 * the constructor.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.WebViewActivity;
import com.live.om_saravanabava.viewHolder.TempleAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TempleAdapter extends RecyclerView.Adapter<TempleAdapterViewHolder> {
    private JSONArray jsonArray;
    private Context context;
    public TempleAdapter(Context context, JSONArray jsonArray) {
        this.context=context;
        this.jsonArray=jsonArray;
    }

    @NonNull
    @Override
    public TempleAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TempleAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()),viewGroup,context);
    }

    @Override
    public void onBindViewHolder(@NonNull TempleAdapterViewHolder holder, final int position) {
        // optString yields an empty string for a missing key, so an item without a name shows a
        // blank label rather than failing.
        JSONObject jsonObject=jsonArray.optJSONObject(position);
        String  templeName=jsonObject.optString("templeName");
        holder.tvTempleName.setText(templeName);
        String templeImage=jsonObject.optString("templeImage");
        // Picasso loads the image asynchronously into the holder's ImageView and puts the launcher
        // icon there if the load fails.
        Picasso.get().load(templeImage).error(R.mipmap.ic_launcher) .into(holder.ivTempleImage);
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again at click time, using the position captured when the row was
                // bound, and passes its templeURL as the "url" extra.
                JSONObject jsonObject=jsonArray.optJSONObject(position);
                Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("url",jsonObject.optString("templeURL"));
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }
}
