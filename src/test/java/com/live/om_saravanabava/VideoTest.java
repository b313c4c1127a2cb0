/*
 * Robolectric tests of the video screens. WatchDetailActivity loads a video by its "videoId" extra
 * and either plays a file in its VideoView or cues a YouTube id. It also pages a list of other
 * videos and handles play, pause, full screen and mute. LiveChannelActivity takes "type" and "url"
 * extras and shares the same layout ids. Every screen is opened through AppHost.open against the
 * backend rule, and the helpers read the player views those screens share.
 */
package com.live.om_saravanabava;

import static com.live.om_saravanabava.AppHost.open;
import static com.live.om_saravanabava.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.dravano.live.om_saravanabava.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.live.om_saravanabava.activity.LiveChannelActivity;
import com.live.om_saravanabava.activity.WatchDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private static WatchDetailActivity openVideo(int videoId) {
        // The id is passed as an int extra named "videoId".
        return open(WatchDetailActivity.class, new Intent().putExtra("videoId", videoId));
    }

    private static Activity openLive(String type, String url) {
        return open(LiveChannelActivity.class, new Intent().putExtra("type", type).putExtra("url", url));
    }

    private static String cued(Activity activity) {
        // Reads which id the YouTube player view last cued.
        return ((YouTubePlayerView) activity.findViewById(R.id.youtube_view)).getPlayer().getCuedVideoId();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Taps pause, then play, on a screen playing in its VideoView, checking icons and video state. */
    private static void pauseAndResume(Activity activity) {
        // The play icon is shown while playing, and tapping it pauses. The pause icon then shows,
        // and tapping it resumes playback.
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.act_watch_detail_videoView));
        activity.findViewById(R.id.act_watch_detail_iv_play).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, visibility(activity, R.id.act_watch_detail_iv_pause));
        assertEquals(View.GONE, visibility(activity, R.id.act_watch_detail_iv_play));
        activity.findViewById(R.id.act_watch_detail_iv_pause).performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, visibility(activity, R.id.act_watch_detail_iv_play));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone tall enough for whole rows under the player
    public void videoDetailPlaysItsFileAndPagesOtherVideosUntilNoMoreData() {
        // Video 2 is a file video: its URL goes to the VideoView and the YouTube view stays
        // hidden.
        WatchDetailActivity activity = openVideo(2);
        assertEquals("Kanda Sashti Kavasam", text(activity, R.id.act_watch_detail_tv_video_name));
        assertEquals("207", text(activity, R.id.act_watch_detail_tv_video_views));
        VideoView videoView = activity.findViewById(R.id.act_watch_detail_videoView);
        assertEquals("http://app-backend.example/media/video2.mp4", shadowOf(videoView).getVideoURIString());
        assertEquals(View.GONE, visibility(activity, R.id.youtube_view));
        pauseAndResume(activity);

        RecyclerView others = activity.findViewById(R.id.act_watch_detail_recycleView);
        // The first page holds 10 rows.
        assertEquals(10, others.getAdapter().getItemCount());
        // Counts live Volley dispatcher threads before paging, for the check after it.
        long dispatchers = volleyDispatchers();
        // Scrolling to the last row, 9, triggers the next page, which adds one row to give 11.
        others.scrollToPosition(9);
        AppHost.idleUntil("the second page", () -> others.getAdapter().getItemCount() == 11);
        // Reaching row 10 asks again. The empty reply is toasted "No More Data" and the count
        // stays at 11.
        others.scrollToPosition(10);
        AppHost.idleUntil("the end of the list", () -> "No More Data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, others.getAdapter().getItemCount());
        // Each page went through the app's one request queue; none started threads of its own.
        assertEquals(dispatchers, volleyDispatchers());

        others.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.ada_watch_ll_parent).performClick();
        // Row 10 came from the second page and opens video 12.
        assertEquals(12, shadowOf(activity).getNextStartedActivity().getIntExtra("videoId", 0));
    }

    private static long volleyDispatchers() {
        // Counts every live NetworkDispatcher thread in the JVM, not only the app's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void anOtherVideoWhoseDateDoesNotParseShowsNoAgeAndStillOpens() throws Exception {
        JSONObject data = AppHost.shippedData();
        // Only the first listed video's date is made unparsable; the backend is then restarted
        // with the changed data.
        data.getJSONArray("videos").getJSONObject(0).put("videoCreatedDate", "soon");
        backend.restartWith(data.toString());
        WatchDetailActivity activity = openVideo(2);
        RecyclerView others = activity.findViewById(R.id.act_watch_detail_recycleView);
        View first = others.findViewHolderForAdapterPosition(0).itemView;
        // That row's age text is left empty, yet tapping the row still opens video 1.
        assertEquals("", text(first, R.id.ada_watch_video_duration));
        first.findViewById(R.id.ada_watch_ll_parent).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("videoId", 0));
    }

    @Test
    public void youtubeVideoIsCuedAndAnUnknownVideoToastsTheServerMessage() {
        // Video 1 is a YouTube video: its id is cued and the file-player frame is hidden.
        WatchDetailActivity youtube = openVideo(1);
        assertEquals("Xk3vB8pQm2A", cued(youtube));
        assertEquals(View.VISIBLE, visibility(youtube, R.id.youtube_view));
        assertEquals(View.GONE, visibility(youtube, R.id.act_watch_detail_frame_Video));

        // An unknown id shows the server's message as a toast.
        openVideo(99);
        assertEquals("No video found for id 99", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenTurnsToLandscapeAndHidesThePanelsAndVolumeIconFollowsTheLevel() {
        WatchDetailActivity activity = openVideo(3);
        // Full screen requests landscape and hides the header, the other-videos panel and the info
        // panel.
        activity.findViewById(R.id.act_watch_detail_iv_FullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, visibility(activity, R.id.header_linear));
        assertEquals(View.GONE, visibility(activity, R.id.act_watch_video_ll_others));
        assertEquals(View.GONE, visibility(activity, R.id.act_watch_video_ll_video_info));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Each round taps whichever audio icon is visible and then checks the icons against the
        // music stream volume. The pause icon must show exactly when the volume is 0, after every
        // one of the twenty taps.
        for (int i = 0; i < 20; i++) {
            int shown = visibility(activity, R.id.act_watch_detail_iv_audio) == View.VISIBLE
                    ? R.id.act_watch_detail_iv_audio : R.id.act_watch_detail_iv_audio_pause;
            activity.findViewById(shown).performClick();
            boolean muted = audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
            assertEquals(muted ? View.VISIBLE : View.GONE, visibility(activity, R.id.act_watch_detail_iv_audio_pause));
            assertEquals(muted ? View.GONE : View.VISIBLE, visibility(activity, R.id.act_watch_detail_iv_audio));
        }
    }

    @Test
    public void liveChannelCuesYoutubeIdsAndPlaysOtherStreamsInTheVideoView() {
        // With type "YouTube" the url extra is treated as a video id and cued.
        Activity youtube = openLive("YouTube", "Lv7Qw2Zt9Rb");
        assertEquals("Lv7Qw2Zt9Rb", cued(youtube));
        assertEquals(View.GONE, visibility(youtube, R.id.act_watch_detail_frame_Video));

        String stream = "http://app-backend.example/live/stream.m3u8";
        // Any other type, here "hls", plays the url in the VideoView with the same pause, resume
        // and full-screen behaviour.
        Activity live = openLive("hls", stream);
        assertEquals(View.GONE, visibility(live, R.id.act_watch_detail_yotube));
        assertEquals(stream, shadowOf((VideoView) live.findViewById(R.id.act_watch_detail_videoView)).getVideoURIString());
        pauseAndResume(live);
        live.findViewById(R.id.act_watch_detail_iv_FullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
    }
}
