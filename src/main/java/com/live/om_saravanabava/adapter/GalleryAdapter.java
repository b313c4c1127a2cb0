/*
 * Binds gallery images from a JSON array, with each row loading its galleryImage URL through
 * Picasso while a progress bar shows. Tapping an image passes its position to the hosting
 * GalleryActivity's setFullImage. The constructor also derives a width and height from the screen
 * and keeps them in layoutParams.
 */
package com.live.om_saravanabava.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.GalleryActivity;
import com.live.om_saravanabava.viewHolder.GalleryViewHolderViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolderViewHolder> {
    LinearLayout.LayoutParams layoutParams;
    private Activity context;
    private JSONArray jsonArray;

    public GalleryAdapter(Activity context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;

        // The width is half the screen width and the height is a third of that width, not a value
        // from heightPixels; a 1080-pixel-wide screen gives 540 by 180.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int myWidth = displayMetrics.widthPixels;
        int myHeight = displayMetrics.heightPixels;
        myWidth = myWidth / 2;
        myHeight = myWidth * 4 / 12;

        Log.e("myWidth", "" + myWidth);
        Log.e("MyHeight", "" + myHeight);

        layoutParams = new LinearLayout.LayoutParams(myWidth, myHeight);
    }

    @NonNull
    @Override
    public GalleryViewHolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GalleryViewHolderViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolderViewHolder holder, final int position) {

        JSONObject jsonObject = jsonArray.optJSONObject(position);
        String image = jsonObject.optString("galleryImage");
        // Made visible again on every bind because a recycled holder may have hidden it after an
        // earlier image loaded.
        holder.progressBar.setVisibility(View.VISIBLE);

        final ProgressBar progressView = holder.progressBar;
        // The bar is copied into a final local so the anonymous callback can reach it. Only
        // onSuccess hides it; onError leaves the bar as it is while Picasso shows the launcher
        // icon.
        Picasso.get().load(image).error(R.mipmap.ic_launcher).into(holder.ivBanner, new Callback() {
            @Override
            public void onSuccess() {
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception ex) {
            }
        });

        // The cast needs the constructor's activity to be a GalleryActivity; any other activity
        // makes a tap throw ClassCastException.
        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GalleryActivity) context).setFullImage(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


}
