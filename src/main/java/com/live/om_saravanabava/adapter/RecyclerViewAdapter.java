/*
 * Shows a paged list of videos backed by a list of WatchDetailModel. A null entry stands for a
 * loading row with a progress bar, and every other entry is a video row with name, thumbnail and a
 * "... ago" age. Tapping a video row opens WatchDetailActivity with its videoId. Ages come from
 * comparing the video's creation timestamp with the current time in printDifference.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.activity.WatchDetailActivity;
import com.live.om_saravanabava.model.WatchDetailModel;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are 0 for video rows and 1 for the loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Public and held by reference, not copied, so outside code can add or remove entries,
     * including null placeholders. Each such change needs a matching notify call on the adapter
     * before RecyclerView binds again.
     */
    public List<WatchDetailModel> mItemList;
    private Context context;

    public RecyclerViewAdapter(Context context, List<WatchDetailModel> mItemList) {
        this.context = context;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIEW_TYPE_ITEM inflates the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_watch, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no view types or bindings.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is the one place that separates the two kinds of row; onBindViewHolder then
        // dispatches on the holder's class.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Loading rows carry no data; the progress bar shows as inflated from item_loading.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    private void populateItemRows(ItemViewHolder holder, final int position) {

        // Only reached for non-null entries, since null ones were given a loading holder.
        WatchDetailModel watchDetailModel = mItemList.get(position);

        String videoName = watchDetailModel.getVideoName();
        String videoDescription = watchDetailModel.getVideoDescription();
        String videoImage = watchDetailModel.getVideoImage();
        int videoId = watchDetailModel.getVideoId();

        String videoCreatedDate = watchDetailModel.getVideoCreatedDate();

        holder.tvVideoName.setText(videoName);
        Picasso.get().load(videoImage).error(R.mipmap.ic_launcher).into(holder.ivVideoImage);


        // The row may be recycled, so its duration is cleared and its listener set before the
        // dates are parsed.
        holder.tvVideoDuration.setText("");
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchDetailModel watchDetailModel = mItemList.get(position);

                int videoId = watchDetailModel.getVideoId();
                Intent watchDetailDIntent = new Intent(context, WatchDetailActivity.class);
                watchDetailDIntent.putExtra("videoId", videoId);
                context.startActivity(watchDetailDIntent);
            }
        });

        try {
            // The current time is formatted and parsed back with the same pattern, so it drops its
            // milliseconds and matches the whole-second precision of the stored timestamp. Both
            // values are read in the device's default time zone.
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


            String formattedDate = df.format(c);
            Log.e("Curre", formattedDate);

            c = df.parse(formattedDate);
            // A missing date arrives here as null or empty, the parse throws, and the duration
            // stays empty from the clearing above.
            Date d = df.parse(videoCreatedDate);
            printDifference(d, c, holder.tvVideoDuration);
        } catch (Exception e) {
            Log.e("DIDN'T WORK", "exception " + e);
        }


    }

    /**
     * Splits the gap between the two dates into whole days, hours, minutes and seconds by repeated
     * division and remainder, then writes only the largest nonzero unit. For a gap of 90,061,000
     * ms, dividing by 86,400,000 gives 1 day. The remainder of 3,661,000 gives 1 hour, and the
     * remaining 61,000 gives 1 minute and 1 second. The text is therefore "1 days ago".
     */
    public void printDifference(Date startDate, Date endDate, TextView tvduration) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        Log.e("Days", "" + elapsedDays);

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;


        Log.e("hours", "" + elapsedHours);

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;


        Log.e("hours", "" + elapsedMinutes);

        long elapsedSeconds = different / secondsInMilli;


        Log.e("sec", "" + elapsedSeconds);

        // If every unit is zero or below, no branch runs and the view keeps the text
        // populateItemRows already cleared. That happens for a gap under one second, or for a
        // start date after the end date, since Java's division and remainder keep the negative
        // sign.
        if (elapsedDays > 0) {
            tvduration.setText((elapsedDays + " days ago"));
        } else if (elapsedHours > 0) {
            tvduration.setText((elapsedHours + " hours ago"));
        } else if (elapsedMinutes > 0) {
            tvduration.setText((elapsedMinutes + " minutes ago"));
        } else if (elapsedSeconds > 0) {
            tvduration.setText((elapsedSeconds + " seconds ago"));
        }

    }

    /**
     * Holder for a video row; it hides the play-icon frame once when created, and no binding code
     * makes the frame visible again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVideoDuration, tvVideoName;
        public ImageView ivVideoImage;
        public LinearLayout llParent;
        public FrameLayout framePlay;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvVideoDuration = itemView.findViewById(R.id.ada_watch_video_duration);
            tvVideoName = itemView.findViewById(R.id.ada_watch_video_name);
            ivVideoImage = itemView.findViewById(R.id.ada_watch_image);
            llParent = itemView.findViewById(R.id.ada_watch_ll_parent);
            framePlay = itemView.findViewById(R.id.ada_frame_play_icon);
            framePlay.setVisibility(View.GONE);

        }

    }

    /**
     * Holder for the loading row; it only keeps a reference to the layout's progress bar.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }


}
