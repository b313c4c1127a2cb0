/*
 * Lists videos from a JSON array in a RecyclerView, each row showing the video's name, thumbnail
 * and how long ago it was created, and tapping a row opens WatchDetailActivity for its videoId.
 * The age is computed at bind time by parsing the item's videoCreatedDate against the current
 * clock, and printDifference turns the gap into a single coarse unit.
 */
package com.live.om_saravanabava.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.WatchDetailActivity;
import com.live.om_saravanabava.viewHolder.WatchAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchAdapter extends RecyclerView.Adapter<WatchAdapterViewHolder> {
    private JSONArray jsonArray;
    private Activity context;
    FrameLayout.LayoutParams layoutParams;
    public WatchAdapter(Activity context, JSONArray jsonArray) {
        this.context=context;
        this.jsonArray=jsonArray;
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // With a 1080-pixel-wide screen this gives a width of 540 and a height of 1080*4/3 = 1440
        // pixels. The height is based on the full width, not on the halved one.
        int screenWidth=width/2;
        int screenHeight= width*4/3;
        layoutParams = new FrameLayout.LayoutParams(screenWidth,screenHeight);
    }

    @NonNull
    @Override
    public WatchAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WatchAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()),viewGroup,context);
    }


    @Override
    public void onBindViewHolder(@NonNull WatchAdapterViewHolder holder, final int position) {
        JSONObject jsonObject=jsonArray.optJSONObject(position);
            String videoName=jsonObject.optString("videoName");
            String videoDescription=jsonObject.optString("videoDescription");
            String videoImage=jsonObject.optString("videoImage");
            int videoId=jsonObject.optInt("videoId");
            String  videoCreatedDate=jsonObject.optString("videoCreatedDate");
            holder.tvVideoName.setText(videoName);
            Picasso.get().load(videoImage).error(R.mipmap.ic_launcher) .into(holder.ivVideoImage);
            // Cleared first, so a recycled row never keeps another video's elapsed time.
            holder.tvVideoDuration.setText("");
        try {
            // The current time is formatted and parsed back, which drops its milliseconds so both
            // dates compared below have whole-second precision.
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c);
            Log.e("Curre", formattedDate);

            Date date1 = df.parse(formattedDate);
            // videoCreatedDate must match "yyyy-MM-dd HH:mm:ss". A missing or differently
            // formatted value makes parse throw, and the duration text then stays empty.
            Date date2 = df.parse(videoCreatedDate);

            printDifference(date2, date1,holder.tvVideoDuration);
        }
        catch (Exception e)
        {
            Log.e("DIDN'T WORK","exception "+e);
        }
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject=jsonArray.optJSONObject(position);
                int videoId=jsonObject.optInt("videoId");
                Intent intent=new Intent(context, WatchDetailActivity.class);
                // optInt gives 0 when videoId is absent or not numeric, and that 0 is then passed
                // on as the extra.
                intent.putExtra("videoId",videoId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }
    /**
     * Splits the millisecond gap from startDate to endDate into days, hours, minutes and seconds
     * with successive division and remainder, then shows only the largest non-zero unit. For
     * 90,061,000 ms that is 1 day, 1 hour, 1 minute and 1 second, shown as "1 days ago". For
     * 3,725,000 ms it is 1 hour, 2 minutes and 5 seconds, shown as "1 hours ago".
     */
    public void printDifference(Date startDate, Date endDate, TextView textView) {
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long days = different / daysInMilli;
        different = different % daysInMilli;
        Log.e("Days",""+days);

        long hours = different / hoursInMilli;
        different = different % hoursInMilli;
        Log.e("hours",""+hours);
        long minutes = different / minutesInMilli;
        different = different % minutesInMilli;
        Log.e("hours",""+minutes);
        long seconds = different / secondsInMilli;
        Log.e("sec",""+seconds);
        // A gap under one second, or a start in the future, makes every unit zero or negative. It
        // then matches no branch and leaves the text unchanged.
        if(days>0){
            textView.setText(days+" days ago");
        }
        else if(hours>0){
            textView.setText(hours+" hours ago");
        }
        else if(minutes>0){
            textView.setText(minutes+" minutes ago");
        }
        else if(seconds>0){
            textView.setText(seconds+" seconds ago");
        }
    }
}
