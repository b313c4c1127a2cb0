/*
 * Fills a bottom menu from a JSON array, showing each entry's bottommenuName as text and loading
 * its bottommenuIcon URL into the row image with Picasso, with the launcher icon as fallback. Rows
 * get no click handling here, and the row count is the array's current length. The constructor
 * computes a size from the screen into layoutParams.
 */
package com.live.om_saravanabava.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.viewHolder.BottomBarViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeBottomBarAdapter extends RecyclerView.Adapter<BottomBarViewHolder> {
    LinearLayout.LayoutParams layoutParams;
    private Activity context;
    private JSONArray jsonArray;

    public HomeBottomBarAdapter(Activity context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        // Half the screen width wide and a third of that high: a 720-pixel-wide screen gives 360
        // by 120.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int myWidth = displayMetrics.widthPixels;
        int myHeight = displayMetrics.heightPixels;
        myWidth = myWidth / 2;
        myHeight = myWidth * 4 / 12;
        layoutParams = new LinearLayout.LayoutParams(myWidth, myHeight);
    }


    @NonNull
    @Override
    public BottomBarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomBarViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomBarViewHolder holder, final int position) {

        JSONObject jsonObject = jsonArray.optJSONObject(position);
        // A missing name comes back as an empty string, so the row shows blank text rather than
        // failing.
        String menuName = jsonObject.optString("bottommenuName");

        holder.tvName.setText(menuName);


        String menuIcon = jsonObject.optString("bottommenuIcon");


        Picasso.get().load(menuIcon).error(R.mipmap.ic_launcher).into(holder.imageView);


    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


}
