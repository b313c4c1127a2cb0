/*
 * Shows radio stations from a list of RadioListenModel, each row with a name, an image, and either
 * a play or a pause icon chosen by the model's isPlay flag. Taps are not acted on here: both icons
 * call the owning ListenFragment's radioStarting with the row position and the requested state.
 * The adapter never changes a model, so the icons switch only when the flags change and the row is
 * bound again.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.fragment.ListenFragment;
import com.live.om_saravanabava.model.RadioListenModel;
import com.live.om_saravanabava.viewHolder.ListenAdapterViewHolder;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.util.ArrayList;

public class ListenAdapter extends RecyclerView.Adapter<ListenAdapterViewHolder> {
    LinearLayout.LayoutParams layoutParams;
    private Context context;
    private ArrayList<RadioListenModel> radioListenModels;
    private ListenFragment fragment;

    public ListenAdapter(Context context, ArrayList<RadioListenModel> radioListenModels, ListenFragment fragment) {
        this.context = context;
        this.radioListenModels = radioListenModels;

        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ListenAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListenAdapterViewHolder(LayoutInflater.from(parent.getContext()), parent, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ListenAdapterViewHolder holder, final int position) {

        RadioListenModel radioListenModel = radioListenModels.get(position);

        String radioName = radioListenModel.getRadioName();
        String radioImage = radioListenModel.getRadioImage();
        radioListenModel.getRadioId();

        boolean isplay = radioListenModel.isPlay();

        // Exactly one of the two icons is visible. Both are set on every bind so a recycled row
        // does not keep the previous station's state.
        if (isplay == true) {
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivPause.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.VISIBLE);
            holder.ivPause.setVisibility(View.GONE);
        }


        holder.tvVideoName.setText(radioName);
        Picasso.get().load(radioImage).error(R.mipmap.ic_launcher).into(holder.ivVideoImage);


        // Play asks the fragment to start this position with true; the pause listener below sends
        // false for the same position.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isplay = true;
                fragment.radioStarting(position, isplay);
            }
        });

        holder.ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isplay = false;
                fragment.radioStarting(position, isplay);
            }
        });


    }

    @Override
    public int getItemCount() {
        return radioListenModels.size();
    }


}
