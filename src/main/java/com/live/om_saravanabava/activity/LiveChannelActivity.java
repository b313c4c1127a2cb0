/*
 * Plays one live stream chosen by the launching intent. Its "type" extra picks either the YouTube
 * player or a VideoView, and its "url" extra is the stream location for the VideoView or the video
 * id cued in the YouTube player. onCreate binds the views, shows only the chosen player's
 * container and starts that player. The VideoView starts at once, while the YouTube player
 * initializes asynchronously and is cued in onInitializationSuccess. onClick handles taps that
 * toggle fullscreen orientation, pause and resume the VideoView, and set the music stream to a
 * random level, keeping the speaker and mute icons in step with it.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.live.om_saravanabava.model.WatchDetailModel;
import com.dravano.live.om_saravanabava.R;

import java.util.List;
import java.util.Random;

public class LiveChannelActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener {

    private Activity activity = this;
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    private VideoView videoView = null;
    private String liveUrl = null;
    private ImageView ivPlay = null, ivPause = null, ivAudio = null, ivAudioPause = null, ivFullScreen = null, ivMenuVideo = null;
    private YouTubePlayerView youTubePlayerView = null;
    private AudioManager mAudioManager;
    private LinearLayoutManager layoutManager = null;
    private FrameLayout frameVideoView = null;
    private LinearLayout llYoutube = null;
    public List<WatchDetailModel> mItemList;
    private Random mRandom = new Random();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_channel);
        initWidgets();
        String videoType = getIntent().getStringExtra("type");
        liveUrl = getIntent().getStringExtra("url");

        // Any type other than "youtube", matched ignoring case, takes the VideoView path. The
        // hidden player's container is set GONE so it takes no layout space.
        if (videoType.equalsIgnoreCase("youtube")) {

            frameVideoView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            llYoutube.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.VISIBLE);
            videoTypeYoutube();

        } else {
            frameVideoView.setVisibility(View.VISIBLE);
            llYoutube.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            playVideo();
        }


        // The audio manager is fetched only after playback is started; it is first used by the
        // volume taps in onClick, which cannot arrive before onCreate returns.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    private void initWidgets() {

        videoView = findViewById(R.id.act_watch_detail_videoView);
        ivPlay = findViewById(R.id.act_watch_detail_iv_play);
        ivPause = findViewById(R.id.act_watch_detail_iv_pause);
        ivAudio = findViewById(R.id.act_watch_detail_iv_audio);
        ivAudioPause = findViewById(R.id.act_watch_detail_iv_audio_pause);
        ivFullScreen = findViewById(R.id.act_watch_detail_iv_FullScreen);
        ivMenuVideo = findViewById(R.id.act_watch_detail_iv_video_option_menu);
        // The option menu icon is hidden yet still gets the shared listener; onClick has no case
        // for its id, so a tap on it does nothing.
        ivMenuVideo.setVisibility(View.GONE);

        ivPlay.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        ivAudioPause.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
        ivMenuVideo.setOnClickListener(this);


        youTubePlayerView = findViewById(R.id.youtube_view);
        frameVideoView = findViewById(R.id.act_watch_detail_frame_Video);
        llYoutube = findViewById(R.id.act_watch_detail_yotube);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.act_watch_detail_iv_FullScreen:

                // Only portrait and landscape are handled, and any other reported orientation
                // leaves the screen unchanged. Portrait switches to landscape and sets the window
                // fullscreen flag; landscape reverses both.
                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                break;

            // The two icons act as a toggle: the play icon is visible while the video runs and
            // tapping it pauses and shows the pause icon, whose tap resumes playback and brings
            // the play icon back.
            case R.id.act_watch_detail_iv_pause:
                videoView.start();
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                break;

            case R.id.act_watch_detail_iv_play:
                videoView.pause();
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
                break;

            case R.id.act_watch_detail_iv_audio:
                // The current level is read only for the log lines below.
                int media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int media_max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // nextInt(max + 1) draws a level from 0 to max inclusive. For example, with a
                // maximum of 15 any of 16 values can come up, including 0, and a 0 swaps the
                // speaker icon for the mute icon.
                int random_volume = mRandom.nextInt(media_max_volume + 1);

                Log.e("random_volume", "" + random_volume);
                Log.e("media_max_volume", "" + media_max_volume);
                Log.e("media_current_volume", "" + media_current_volume);
                if (random_volume == 0) {
                    ivAudioPause.setVisibility(View.VISIBLE);
                    ivAudio.setVisibility(View.GONE);
                } else {
                    ivAudioPause.setVisibility(View.GONE);
                    ivAudio.setVisibility(View.VISIBLE);
                }
                // FLAG_SHOW_UI makes the system show its volume panel with the new level.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, random_volume, AudioManager.FLAG_SHOW_UI);

                break;

            case R.id.act_watch_detail_iv_audio_pause:
                int media_current_volumeP = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int media_max_volumeP = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // From 1 to max, so unmuting always gives a valid level with sound.
                int random_volumeP = mRandom.nextInt(media_max_volumeP) + 1;

                Log.e("media_current_volumep", "" + media_current_volumeP);
                Log.e("media_max_volumeP", "" + media_max_volumeP);
                Log.e("random_volumeP", "" + random_volumeP);

                // The speaker icon comes back with the level picked above.
                ivAudioPause.setVisibility(View.GONE);
                ivAudio.setVisibility(View.VISIBLE);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, random_volumeP, AudioManager.FLAG_SHOW_UI);
                break;
        }

    }

    public void playVideo() {

        Uri uri = Uri.parse(liveUrl);
        // VideoView prepares the source asynchronously; because start() is requested before
        // preparation ends, playback begins once the source is ready.
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false leaves the error unhandled, so VideoView falls back to its own
                // default error handling.
                return false;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the stream the pause icon is shown, so the next tap on it restarts
                // playback through the pause case in onClick.
                ivPause.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
            }
        });
    }


    public void videoTypeYoutube() {

        // Initialization runs asynchronously and reports to this activity through
        // onInitializationSuccess or onInitializationFailure. liveUrl must already be set at this
        // point, because the success callback reads it.
        youTubePlayerView.initialize(API_KEY, this);
    }


    /**
     * Every callback in this listener and the state listener below has an empty body, so attaching
     * them in onInitializationSuccess changes no behavior.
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


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);
        // A player restored from saved state keeps its video. Otherwise liveUrl is cued as the
        // video id, which loads the video without starting playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(liveUrl);
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // On failure only a long toast is shown, and the YouTube view stays visible with no video
        // cued.
        Toast.makeText(LiveChannelActivity.this, "Failured to Initialize!", Toast.LENGTH_LONG).show();

    }

}
