/*
 * Shows a RecyclerView list of galleries from a JSON array, each row with the gallery's name and
 * cover image, and tapping a row opens GalleryActivity for that gallery. The Activity given to the
 * constructor is passed to each view holder and is also the one that starts the next screen.
 */
package com.live.om_saravanabava.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.GalleryActivity;
import com.live.om_saravanabava.viewHolder.ViewAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewAdapter extends RecyclerView.Adapter<ViewAdapterViewHolder> {
    private JSONArray jsonArray;
    private Activity context;
    LinearLayout.LayoutParams layoutParams;
    public ViewAdapter(Activity context,JSONArray jsonArray) {
        this.context=context;
        this.jsonArray=jsonArray;
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Derives a size from the screen: half the display width, and a height of one third of
        // that. With a 1080-pixel-wide display that gives 540 by 180 pixels, and integer division
        // truncates each step.
        int screenWidth=width/2;
        int screenHeight= screenWidth*4/12;
        layoutParams=new LinearLayout.LayoutParams(screenWidth, screenHeight);
    }

    @NonNull
    @Override
    public ViewAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()),viewGroup,context);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewAdapterViewHolder holder, final int position) {
        JSONObject jsonObject=jsonArray.optJSONObject(position);
        String  galleryName=jsonObject.optString("galleryName");
        String galleryImage=jsonObject.optString("galleryImage");
        holder.tvNewsName.setText(galleryName);
        // The name and image go to the holder's tvNewsName and ivNewsImage views, and a failed
        // load shows the launcher icon.
        Picasso.get().load(galleryImage).error(R.mipmap.ic_launcher) .into(holder.ivNewsImage);
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras come from the item re-read at click time: galleryId as an int, which
                // optInt turns into 0 when absent or not numeric, and galleryName as a string.
                JSONObject jsonObject=jsonArray.optJSONObject(position);
                int galleryId=jsonObject.optInt("galleryId");
                String galleryName=jsonObject.optString("galleryName");
                Intent intent=new Intent(context, GalleryActivity.class);
                intent.putExtra("galleryId",galleryId);
                intent.putExtra("galleryName",galleryName);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }
}
