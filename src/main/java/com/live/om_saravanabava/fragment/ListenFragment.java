/*
 * Plays a list of radio streams passed in as JSON text under the "dateListen" argument. onCreate
 * parses the text, and initWidgets turns each entry into a RadioListenModel and builds the list.
 * The transport buttons and radioStarting move the shared index, then call setAdapterPlay or
 * setAdapterPause. Those two methods share one MediaPlayer field: play creates it when it is null
 * and prepares the stream asynchronously, while pause releases it and drops it. After a change,
 * the adapter is rebuilt so each row shows its updated play flag, and onStop releases the player
 * when the screen goes away.
 */
package com.live.om_saravanabava.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.ListenAdapter;
import com.live.om_saravanabava.model.RadioListenModel;
import com.dravano.live.om_saravanabava.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListenFragment extends Fragment implements View.OnClickListener {

    private Context context = null;
    private RecyclerView recyclerView = null;
    /**
     * The parsed station list; it stays null if the argument could not be parsed.
     */
    private JSONArray jsonArrayListen = null;

    private ListenAdapter listenAdapter = null;
    private ArrayList<RadioListenModel> radioListenModels =null;
    /**
     * Null while nothing is loaded. setAdapterPlay creates it on demand, and setAdapterPause and
     * onStop release it and set it back to null.
     */
    private MediaPlayer mediaPlayer = null;
    private FrameLayout frameMediaController = null;
    /**
     * The position of the current station, shared by the buttons and radioStarting; it starts at
     * the first entry.
     */
    private int index =0;
    /**
     * Set only when radioStarting is called with play true. The play button replays whatever this
     * holds, which is the last station started that way.
     */
    private String streamURL= null;
    private ImageView ivPlay = null;
    private ImageView ivPause = null;
    private ImageView ivPrevPlay = null;
    private ImageView ivNextPlay = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
            // The argument holds the station list as JSON array text, so the fragment must be
            // created with its arguments set.
            String data = getArguments().getString("dateListen");
        radioListenModels = new ArrayList<>();
        try {
            jsonArrayListen = new JSONArray(data);
            Log.e("jsonArrayListenData",""+jsonArrayListen);
            // Reached only when the parse succeeds. A retained instance keeps its fields,
            // including the player and the index, when the host is recreated; only the view is
            // rebuilt.
            setRetainInstance(true);
        } catch (Exception e) {
            Log.e("ExceptionFrag",""+e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_listen,container,false);
        initWidgets(view);
        // A retained instance may still hold its player; otherwise a fresh, idle one is made.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pauses a stream that is still playing when the screen starts again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // Releasing stops the stream in any state, buffering included, and frees the player.
            // The reference is dropped, so the next play builds a new player in setAdapterPlay.
            mediaPlayer.release();
            mediaPlayer = null;
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
            // Clears the play flag on the current station and rebuilds the adapter, so the list no
            // longer marks it as playing.
            radioListenModels.get(index).setPlay(false);
            listenAdapter = new ListenAdapter(getContext(), radioListenModels,this);
            recyclerView.setAdapter(listenAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
            mediaPlayer.release();
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
    }

    private void initWidgets(View view) {
        // optString and optInt yield "" and 0 for missing keys. Every model starts with play set
        // to false. A retained instance rebuilds its view, so the list is filled afresh.
        radioListenModels.clear();
        for (int i = 0; i < jsonArrayListen.length(); i++) {
            JSONObject jsonObject = jsonArrayListen.optJSONObject(i);
            String radioName = jsonObject.optString("radioName");
            String radioImg = jsonObject.optString("radioImage");
            int radioId = jsonObject.optInt("radioId");
            String radioURL = jsonObject.optString("radioURL");
            RadioListenModel radioListenModel = new RadioListenModel(radioId, radioName, radioURL, radioImg, false);
            radioListenModels.add(radioListenModel);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.frag_follow_sub_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        listenAdapter = new ListenAdapter(getActivity(), radioListenModels, this);
        recyclerView.setAdapter(listenAdapter);
        // With nested scrolling off, the station list scrolls with its parent layout.
        recyclerView.setNestedScrollingEnabled(false);

        ivPrevPlay = (ImageView) view.findViewById(R.id.frag_listen_pre_play);
        ivPrevPlay.setOnClickListener(this);
        ivNextPlay = (ImageView) view.findViewById(R.id.frag_listen_next_play);
        ivNextPlay.setOnClickListener(this);
        ivPause = (ImageView) view.findViewById(R.id.frag_listen_pause);
        ivPause.setOnClickListener(this);
        ivPlay = (ImageView) view.findViewById(R.id.frag_listen_play);
        ivPlay.setOnClickListener(this);
        // The controller bar is made visible the first time radioStarting plays a station.
        frameMediaController = (FrameLayout) view.findViewById(R.id.frag_listen_media_controller);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_listen_pre_play:
                // Previous while playing stops the current station and steps back, except at the
                // first station, where it only stops. When nothing is playing, index 3 plays
                // station 2, and index 0 replays station 0.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    setAdapterPause(index);
                    if (index > 0) {
                        index = index - 1;
                        radioStarting(index, true);
                    }
                } else {
                    if (index == 0) {
                        radioStarting(index, true);
                    } else {
                        index = index - 1;
                        radioStarting(index, true);
                    }

                }
                break;
            case R.id.frag_listen_next_play:
                // Next mirrors Previous. With 5 stations, playing index 4 only stops, while a
                // stopped index 2 moves to index 3 and plays it. Both branches compare against the
                // parsed array length, which matches the model count.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    if (radioListenModels.size() > 0) {
                        setAdapterPause(index);
                        if (index < jsonArrayListen.length() - 1) {
                            index = index + 1;
                            radioStarting(index, true);
                        }
                    }
                } else {
                    Log.e("Index",""+index);
                    Log.e("Index",""+jsonArrayListen.length());
                    if (radioListenModels.size() > 0 && index < jsonArrayListen.length() - 1) {
                        index = index + 1;
                        radioStarting(index, true);
                    }
                }
                break;
            case R.id.frag_listen_pause:
                // Pause acts only while a stream is playing; otherwise the tap does nothing.
                if (mediaPlayer.isPlaying()) {
                    setAdapterPause(index);
                }
                break;
            case R.id.frag_listen_play:
                // Play restarts the station at the current index, using the URL saved in
                // streamURL.
                setAdapterPlay(index);
                break;
            default:
                break;
        }
    }


    /**
     * Posts the work to the UI thread and makes position the current index. With play true it
     * saves the station URL, shows the controller and starts playback; otherwise it stops that
     * station. A position equal to the list size is ignored.
     */
    public void radioStarting(int position,boolean play) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (position != radioListenModels.size()) {
                    String radioURL = radioListenModels.get(position).getRadioURL();
                    index = position;
                    if (play) {
                        streamURL = radioURL;
                        if(frameMediaController.getVisibility() != View.VISIBLE) {
                            frameMediaController.setVisibility(View.VISIBLE);
                        }
                        setAdapterPlay(position);
                    } else {
                        setAdapterPause(position);
                    }

                }
            }
        });
    }

    private void setAdapterPause(int position) {
        getActivity().runOnUiThread (new Runnable() {
            @Override
            public void run() {
                // Pausing also releases the player, so the next play starts the stream from a new
                // player instead of resuming the old buffer.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                } else{
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                }

                // A position equal to the list size skips the row update, matching the check in
                // radioStarting.
                if (position != radioListenModels.size()) {
                    radioListenModels.get(position).setPlay(false);
                    listenAdapter = new ListenAdapter(getActivity(), radioListenModels, ListenFragment.this);
                    recyclerView.setAdapter(listenAdapter);
                }

            }
        });
    }

    private void setAdapterPlay(int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("radioURL",""+streamURL);
                    Uri url = Uri.parse(streamURL);
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }

                    // reset() puts a reused player back into the idle state, which setDataSource
                    // requires; a freshly made player is already idle.
                    mediaPlayer.reset();
                    // Routes playback through the music audio stream.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(context, url);
                    // prepareAsync() buffers the stream off the UI thread, and playback starts
                    // once it is ready. A stream that fails then is reported as below.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            player.start();
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer player, int what, int extra) {
                            // The toast shows the error code, and setAdapterPause resets the icons
                            // and the row. Returning true marks the error as handled, so the
                            // completion listener is not called afterwards.
                            Toast.makeText(context, "Media not supported" + what, Toast.LENGTH_LONG).show();
                            setAdapterPause(position);
                            return true;
                        }
                    });
                    mediaPlayer.prepareAsync();
                    // The icons switch to the pause state at once, before buffering has finished.
                    ivPlay.setVisibility(View.GONE);
                    ivPause.setVisibility(View.VISIBLE);
                    if (position != radioListenModels.size()) {
                        radioListenModels.get(position).setPlay(true);
                        listenAdapter = new ListenAdapter(getActivity(), radioListenModels, ListenFragment.this);
                        recyclerView.setAdapter(listenAdapter);
                    }

                } catch (Exception ex) {
                    // An exception while parsing the URL or setting the source gets the same toast
                    // and the same reset through setAdapterPause.
                    Log.e("Exception",""+ex);
                        Toast.makeText(context, "Media not supported" + ex, Toast.LENGTH_LONG).show();
                        setAdapterPause(position);
                    }

                }
        });
    }

}
