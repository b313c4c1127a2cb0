/*
 * Shows one row per charity object in a JSON array. Each bind reads the charity's name, image URL
 * and creation date from the object at that position and loads the image with Picasso. It then
 * rewrites the date into a short display form and makes the row open WebViewActivity on the
 * charity's URL. The array is read in place, so the row count and each bind follow whatever it
 * holds when RecyclerView asks.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.WebViewActivity;
import com.live.om_saravanabava.viewHolder.DonateAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DonateAdapter extends RecyclerView.Adapter<DonateAdapterViewHolder> {
    private Context context;
    private JSONArray jsonArray;

    public DonateAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;


    }

    @NonNull
    @Override
    public DonateAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DonateAdapterViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull DonateAdapterViewHolder holder, final int position) {
        // optString returns an empty string for a missing key, so a charity without a date reaches
        // the parse below as "" and falls into the catch.
        JSONObject jsonObject = jsonArray.optJSONObject(position);

        String newsname = jsonObject.optString("charityName");
        String newsImage = jsonObject.optString("charityImage");

        String strDate = jsonObject.optString("charityCreatedDate");

        holder.tvNewsName.setText(newsname);

        // If the URL fails to load, Picasso puts the launcher icon in the image view instead.
        Picasso.get().load(newsImage).error(R.mipmap.ic_launcher).into(holder.ivNewsImage);

        // Reformats the server date from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy". If parsing fails,
        // the date view stays empty rather than keep the recycled holder's last date.
        holder.tvNewsDuration.setText("");
        try {
            SimpleDateFormat srcDf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);


            // Parsing reads from the start of the string, so any text after the seconds field is
            // ignored. No locale is passed, so the device default applies.
            SimpleDateFormat srcDf_new_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            Date date1 = srcDf_new_date.parse(strDate);


            strDate = srcDf.format(date1);
            holder.tvNewsDuration.setText(strDate);
        } catch (Exception e) {
            Log.e("ExceptionDate", "" + e);

        }


        // The listener re-reads the object for the bound position at tap time and passes its
        // charityURL as the "url" extra; a missing URL is sent as an empty string. Starting an
        // activity this way needs a context that can launch one without FLAG_ACTIVITY_NEW_TASK,
        // such as an Activity.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jobj = jsonArray.optJSONObject(position);
                Intent intSingle = new Intent(context, WebViewActivity.class);
                String chrity_url = jobj.optString("charityURL");
                intSingle.putExtra("url", chrity_url);
                context.startActivity(intSingle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }


}
