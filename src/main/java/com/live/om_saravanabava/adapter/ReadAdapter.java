/*
 * Lists news items from a JSON array with their name, image and creation date as the server sent
 * it. Tapping a row opens NewsReadDetailActivity with that item's newsId. The constructor also
 * computes a half-screen-width size into layoutParams.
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

import com.live.om_saravanabava.activity.NewsReadDetailActivity;
import com.live.om_saravanabava.viewHolder.ReadAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadAdapter extends RecyclerView.Adapter<ReadAdapterViewHolder> {
    LinearLayout.LayoutParams layoutParams;
    private Activity context;
    private JSONArray jsonArray;

    public ReadAdapter(Activity context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        // Half the screen width by a third of that: a 1440-pixel-wide screen gives 720 by 240.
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
    public ReadAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadAdapterViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadAdapterViewHolder holder, final int position) {

        JSONObject jsonObject = jsonArray.optJSONObject(position);
        String newsname = jsonObject.optString("newsName");
        String newsImage = jsonObject.optString("newsImage");
        int newsId = jsonObject.optInt("newsId");

        String strDate = jsonObject.optString("newsCreatedDate");

        holder.tvNewsName.setText(newsname);
        // The date string is shown exactly as received, with no parsing or reformatting.
        holder.tvNewsDuration.setText(strDate);

        // An empty newsImage, which optString returns for a missing key, makes Picasso's load
        // throw IllegalArgumentException, so the load is guarded. The image view then keeps
        // whatever the recycled holder last showed.
        try {
            Picasso.get().load(newsImage).error(R.mipmap.ic_launcher).into(holder.ivNewsImage);
        } catch (Exception ignored) {

        }

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is re-read from the array at tap time. optInt returns 0 when newsId is
                // missing or not a number, so the detail screen would then receive 0.
                JSONObject jobj = jsonArray.optJSONObject(position);
                int id = jobj.optInt("newsId");

                Intent intSingle = new Intent(context, NewsReadDetailActivity.class);
                intSingle.putExtra("newsId", id);
                context.startActivity(intSingle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


}
