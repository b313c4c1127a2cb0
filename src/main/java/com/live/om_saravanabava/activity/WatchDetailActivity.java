/*
 * Shows one video's details with a list of other videos under it, paged in as the user scrolls.
 * onCreate reads the "videoId" intent extra and asks the presenter for page 0. The presenter
 * answers through showProgress, hideProgress, getResponse and onResponseFailure. The first page
 * fills in the name and view count, picks either the YouTube player or the VideoView from
 * videoType, and builds the list adapter. Later pages are asked for by the scroll listener through
 * loadMore and appended to the same list. The fields offset, isLoading, mItemList and videoUrl
 * carry the paging and playback state between these callbacks.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.live.om_saravanabava.adapter.RecyclerViewAdapter;
import com.live.om_saravanabava.interfaceMainView.WatchDetailActivityView;
import com.live.om_saravanabava.model.WatchDetailModel;
import com.live.om_saravanabava.presenter.WatchDetailActivityPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click handler for every wired view, as the presenter's view callback, and as the
 * YouTube player's initialization listener.
 */
public class WatchDetailActivity extends YouTubeBaseActivity implements View.OnClickListener, WatchDetailActivityView, YouTubePlayer.OnInitializedListener {
    private Activity activity = this;
    private ImageView ivBack = null;
    /**
     * Obtained at the end of onCreate; only the two audio icon clicks use it.
     */
    private AudioManager mAudioManager;
    private ImageView ivOptionMenu = null;
    private VideoView videoView = null;
    /**
     * Set from the first page's videoURL field. playVideo and onInitializationSuccess both read
     * it, and the YouTube callback arrives later, so it must be assigned before videoTypeYoutube
     * is called.
     */
    private String videoUrl = null;
    private LinearLayout llHeader = null;
    private LinearLayout llVideoInfo = null;
    private LinearLayout llOthersVideo = null;
    private ImageView ivPlay = null;
    private ImageView ivPause = null;
    private ImageView ivAudio = null;
    private ImageView ivAudioPause = null;
    private ImageView ivFullScreen = null;
    private ImageView ivMenuVideo = null;
    private TextView tvVideoName = null;
    private TextView tvViews = null;
    private TextView tvTitle = null;
    private FrameLayout framVideoControllers = null;
    private RecyclerView recyclerView = null;
    //implementing RecycleView
    private RecyclerViewAdapter recyclerViewAdapter = null;
    /**
     * Rows shown by the adapter. New pages are appended here and then the adapter is told the
     * inserted range, so list positions and adapter positions must stay in step.
     */
    public List<WatchDetailModel> mItemList;
    private WatchDetailActivityPresenter detailActivityPresenter = null;
    private AlertDialog alertDialogLoder = null;
    //YouTube palyer view
    private YouTubePlayerView youTubePlayerView = null;
    /**
     * Passed to youTubePlayerView.initialize when the video type is youtube.
     */
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private LinearLayoutManager layoutManager = null;
    private FrameLayout frameVideoView = null;
    private LinearLayout llYoutube = null;

    //Endless scrollView
    boolean isLoading = false;
    /**
     * Read from the intent with a default of 0, and sent as a string with every page request.
     */
    int videoId = 0;
    //offset
    int offset = 0;

    /**
     * Used only to choose a stream volume in the audio icon clicks.
     */
    private Random mRandom = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_detail);
        initWidgets();
        // Created before the first request, because getResponse and the scroll listener both read
        // it.
        mItemList = new ArrayList<>();
        videoId = getIntent().getIntExtra("videoId", 0);
        Log.e("videoId", videoId + "");
        detailActivityPresenter = new WatchDetailActivityPresenter(this, this);
        // The first request goes out with offset 0, so its response takes the branch in
        // getResponse that sets up the player and the adapter.
        detailActivityPresenter.requestDataFromServer(videoId + "", offset);
        //endless
        initScrollListener();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Looks up the views and routes their clicks to onClick. It runs before any request, because
     * the response handlers write to these views.
     */
    private void initWidgets() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        ivOptionMenu = findViewById(R.id.iv_option_menu);
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_toolbar);
        tvTitle.setText("" + getResources().getString(R.string.watch));

        videoView = findViewById(R.id.act_watch_detail_videoView);
        //youtube video view
        youTubePlayerView = findViewById(R.id.youtube_view);

        frameVideoView = findViewById(R.id.act_watch_detail_frame_Video);
        llYoutube = findViewById(R.id.act_watch_detail_yotube);

        ivPlay = findViewById(R.id.act_watch_detail_iv_play);
        ivPause = findViewById(R.id.act_watch_detail_iv_pause);
        ivAudio = findViewById(R.id.act_watch_detail_iv_audio);
        ivAudioPause = findViewById(R.id.act_watch_detail_iv_audio_pause);
        ivFullScreen = findViewById(R.id.act_watch_detail_iv_FullScreen);
        ivMenuVideo = findViewById(R.id.act_watch_detail_iv_video_option_menu);
        ivMenuVideo.setVisibility(View.GONE);

        ivPlay.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        ivAudioPause.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
        ivMenuVideo.setOnClickListener(this);

        framVideoControllers = findViewById(R.id.act_watch_detail_video_controllers);
        framVideoControllers.setOnClickListener(this);

        tvVideoName = findViewById(R.id.act_watch_detail_tv_video_name);
        tvViews = findViewById(R.id.act_watch_detail_tv_video_views);

        recyclerView = findViewById(R.id.act_watch_detail_recycleView);
        // A vertical, non-reversed layout. The scroll listener casts the layout manager back to
        // LinearLayoutManager to find the last visible row.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        llHeader = findViewById(R.id.header_linear);
        llVideoInfo = findViewById(R.id.act_watch_video_ll_video_info);
        llOthersVideo = findViewById(R.id.act_watch_video_ll_others);
    }

    //implementation of Scroll View
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fetched from the RecyclerView passed to the callback, which is the same view
                // that initWidgets set up.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // isLoading stays true from one loadMore() until a non-empty later page arrives or
                // the request fails, so repeated scroll events near the bottom send only one
                // request. After an empty page, no further pages are asked for.
                if (!isLoading) {
                    // Fires once the last item is fully on screen. For example, with 10 items it
                    // fires when position 9 is completely visible.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == mItemList.size() - 1) {
                        //bottom of list!
                        loadMore();
                        // Set after loadMore so that later scroll events skip the check until a
                        // page arrives or fails.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the clicked view's id. Ids with no case do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_option_menu:
                AppUtil.showOptionMenuDialog(activity);
                break;

            // ivPlay is the icon shown while the video runs. Tapping it pauses playback and swaps
            // in ivPause, and tapping ivPause resumes playback and swaps back.
            case R.id.act_watch_detail_iv_play:
                videoView.pause();
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
                break;
            case R.id.act_watch_detail_iv_pause:
                videoView.start();
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                break;
            case R.id.act_watch_detail_iv_audio:
                //volume genaration
                int media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int media_max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int random_volume = mRandom.nextInt(media_max_volume + 1);
                Log.e("random_volume", "" + random_volume);
                Log.e("media_max_volume", "" + media_max_volume);
                Log.e("media_current_volume", "" + media_current_volume);

                // A level of 0 shows the muted icon, and any other level shows the normal audio
                // icon.
                if (random_volume == 0) {
                    ivAudioPause.setVisibility(View.VISIBLE);
                    ivAudio.setVisibility(View.GONE);
                } else {
                    ivAudioPause.setVisibility(View.GONE);
                    ivAudio.setVisibility(View.VISIBLE);
                }
                // FLAG_PLAY_SOUND makes the system play a tone at the new level.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, random_volume, AudioManager.FLAG_PLAY_SOUND);
                break;
            case R.id.act_watch_detail_iv_audio_pause:
                int media_current_volumP = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int media_max_volumeP = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // nextInt(max) + 1 picks from 1 to max, e.g. 1..15 for a max of 15, so unmuting
                // always gives sound to go with the unmuted icon.
                int random_volumeP = mRandom.nextInt(media_max_volumeP) + 1;
                Log.e("media_current_volumep", "" + media_current_volumP);
                Log.e("media_max_volumeP", "" + media_max_volumeP);
                Log.e("random_volumeP", "" + random_volumeP);
                ivAudioPause.setVisibility(View.GONE);
                ivAudio.setVisibility(View.VISIBLE);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, random_volumeP, AudioManager.FLAG_PLAY_SOUND);
                break;
            // Toggles by the current orientation. Portrait requests landscape, sets the fullscreen
            // window flag and hides the header, info and other-videos sections. Landscape undoes
            // all three. Any other orientation value changes nothing.
            case R.id.act_watch_detail_iv_FullScreen:
                int orientation = this.getResources().getConfiguration().orientation;
                Window window = getWindow();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //current is Portrait mode, change mode to LandScap mode.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    llHeader.setVisibility(View.GONE);
                    llOthersVideo.setVisibility(View.GONE);
                    llVideoInfo.setVisibility(View.GONE);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //Current is LandScape mode, Change mode to Portrait mode.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    llHeader.setVisibility(View.VISIBLE);
                    llOthersVideo.setVisibility(View.VISIBLE);
                    llVideoInfo.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Builds a new loader dialog on each call and keeps only the latest one in the field.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog from showProgress. The field starts null, so this expects
        // showProgress to have run first.
        alertDialogLoder.dismiss();
    }

    /**
     * Parses the server reply. A false status toasts the server's message, and any exception while
     * parsing toasts the raw response text.
     */
    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.optString("message");
            boolean status = jsonObject.optBoolean("status");
            if (status) {
                // The first page carries the main video's fields as well as its list of other
                // videos.
                if (offset == 0) {
                    Log.e("offset", offset + "");
                    JSONObject jsonObjectData = jsonObject.optJSONObject("response");
                    // getJSONArray throws when the key is missing, which ends in the catch and the
                    // raw-response toast.
                    JSONArray otherVideoList = jsonObjectData.getJSONArray("otherVideoList");
                    String videoName = jsonObjectData.optString("videoName");
                    String videoDescription = jsonObjectData.optString("videoDescription");
                    String videoImage = jsonObjectData.optString("videoImage");
                    // This local videoId shadows the field, so the id sent with later page
                    // requests stays the one from the intent.
                    int videoId = jsonObjectData.optInt("videoId");
                    String videoCreatedDate = jsonObjectData.optString("videoCreatedDate");
                    String videoType = jsonObjectData.optString("videoType");
                    videoUrl = jsonObjectData.optString("videoURL");
                    int videoViewCount = jsonObjectData.optInt("videoViewCount");
                    tvViews.setText("" + videoViewCount);
                    tvVideoName.setText("" + videoName);

                    // Only the value "youtube", in any letter case, selects the YouTube player.
                    // Anything else, including an empty value, plays through the VideoView.
                    if (videoType.equalsIgnoreCase("youtube")) {
                        videoView.setVisibility(View.GONE);
                        frameVideoView.setVisibility(View.GONE);
                        llYoutube.setVisibility(View.VISIBLE);
                        youTubePlayerView.setVisibility(View.VISIBLE);
                        //youtube type
                        videoTypeYoutube();
                    } else {
                        youTubePlayerView.setVisibility(View.GONE);
                        llYoutube.setVisibility(View.GONE);
                        frameVideoView.setVisibility(View.VISIBLE);
                        videoView.setVisibility(View.VISIBLE);
                        // ivPlay starts visible because playVideo begins playback straight away.
                        ivPlay.setVisibility(View.VISIBLE);
                        ivPause.setVisibility(View.GONE);
                        playVideo(videoUrl);
                    }

                    for (int i = 0; i < otherVideoList.length(); i++) {
                        JSONObject object = otherVideoList.optJSONObject(i);

                        int videoIdOthers = object.optInt("videoId");
                        String videoNameOthers = object.optString("videoName");
                        String videoDescriptionOthers = object.optString("videoDescription");
                        String videoTypeOthers = object.optString("videoType");
                        String videoURLOthers = object.optString("videoURL");
                        String videoImageOthers = object.optString("videoImage");
                        String videoCreatedDateOthers = object.optString("videoCreatedDate");

                        WatchDetailModel modelList = new WatchDetailModel(videoIdOthers, videoNameOthers, videoDescriptionOthers, videoTypeOthers, videoURLOthers, videoImageOthers, videoCreatedDateOthers);
                        mItemList.add(modelList);
                    }
                    //recycler view
                    recyclerViewAdapter = new RecyclerViewAdapter(activity, mItemList);
                    recyclerView.setAdapter(recyclerViewAdapter);

                } else if (offset > 0) {
                    Log.e("offset", offset + "");
                    JSONObject jsonObjectData = jsonObject.optJSONObject("response");
                    JSONArray otherVideoList = jsonObjectData.getJSONArray("otherVideoList");
                    if (otherVideoList != null) {
                        if (otherVideoList.length() > 0) {
                            for (int i = 0; i < otherVideoList.length(); i++) {
                                JSONObject object = otherVideoList.optJSONObject(i);

                                int videoIdOthers = object.optInt("videoId");
                                String videoNameOthers = object.optString("videoName");
                                String videoDescriptionOthers = object.optString("videoDescription");
                                String videoTypeOthers = object.optString("videoType");
                                String videoURLOthers = object.optString("videoURL");
                                String videoImageOthers = object.optString("videoImage");
                                String videoCreatedDateOthers = object.optString("videoCreatedDate");

                                WatchDetailModel modelList = new WatchDetailModel(videoIdOthers, videoNameOthers, videoDescriptionOthers, videoTypeOthers, videoURLOthers, videoImageOthers, videoCreatedDateOthers);
                                mItemList.add(modelList);
                            }
                            //notify data changes to recycler view
                            recyclerViewAdapter.notifyItemRangeInserted(mItemList.size() - otherVideoList.length(), otherVideoList.length());
                            // Cleared only when a page brought items, so the next scroll to the
                            // bottom can load the following page.
                            isLoading = false;
                        } else {
                            Toast.makeText(activity, "No More Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "No More Data", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("Excep", "" + e);
            Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        Log.e("erroe", "" + throwable);
        // A later page that failed is asked for again on the next scroll to the bottom.
        if (offset > 0) {
            offset--;
            isLoading = false;
        }
    }

    //endless scroll list
    private void loadMore() {
        // Adds a placeholder row, notifies the adapter, then removes it and notifies again, so the
        // list size ends where it started.
        mItemList.add(null);
        recyclerViewAdapter.notifyItemInserted(mItemList.size() - 1);
        mItemList.remove(mItemList.size() - 1);
        int scrollPosition = mItemList.size();
        recyclerViewAdapter.notifyItemRemoved(scrollPosition);

        //offset value incrementing for next page data
        offset++;
        // Requests the next page for the same video. Its reply returns through getResponse with
        // offset above 0.
        detailActivityPresenter.requestDataFromServer(videoId + "", offset);
    }

    // InternalVideo playing
    public void playVideo(String videoUrl) {
        Uri url = Uri.parse(videoUrl);
        videoView.setVideoURI(url);
        videoView.requestFocus();
        videoView.start();

        // Returning false marks the error as unhandled, so MediaPlayer's documented behavior then
        // calls the completion listener set below.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //OverRide method for Completion listener
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the ivPause icon is shown, so the next tap on it calls
                // start again.
                ivPause.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            }
        });
    }

    //play video
    public void videoTypeYoutube() {
        // Initialization is asynchronous. Its result comes back to this activity's
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerView.initialize(API_KEY, this);
    }

    //initalilazer youtube player view
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);
        if (!wasRestored) {
            youTubePlayer.cueVideo(videoUrl);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // On failure only a toast is shown, and no further attempt to initialize is made.
        Toast.makeText(this, "Failured to Initialize!", Toast.LENGTH_LONG).show();
    }


    /**
     * All five playback callbacks are empty, so registering this listener has no effect on the
     * screen.
     */
    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    };

    /**
     * All six player state callbacks are empty, including onError, so player errors produce no
     * visible result here.
     */
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    };
}
