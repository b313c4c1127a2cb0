/*
 * Tests the Follow bottom tab of HomeActivity: five pager tabs filled from a single follow-list
 * reply, rows that open their detail screens, a missing list that empties only its own tab, and
 * the radio player on the Listen tab. setUp registers a ShadowMediaPlayer create listener before
 * opening the tab, so every player the app makes is added to players in creation order. The
 * helpers find the child fragment of a given type inside FollowFragment and reach its list and row
 * views.
 */
package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravano.live.om_saravanabava.R;
import com.google.android.material.tabs.TabLayout;
import com.live.om_saravanabava.activity.GalleryActivity;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.activity.NewsReadDetailActivity;
import com.live.om_saravanabava.activity.WatchDetailActivity;
import com.live.om_saravanabava.fragment.FollowFragment;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.fragment.ListenFragment;
import com.live.om_saravanabava.fragment.MeetFragment;
import com.live.om_saravanabava.fragment.ReadFragment;
import com.live.om_saravanabava.fragment.ViewFragment;
import com.live.om_saravanabava.fragment.WatchFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();
    private HomeActivity home;
    /**
     * Filled in creation order by the listener set in setUp; the last entry is the player most
     * recently made.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The listener has to be set before the tab opens, or players made while the tab loads
        // would be missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        home = AppHost.openHomeTab(R.id.act_home_ll_follow);
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Only works while Follow is the shown fragment; otherwise the cast fails.
        FollowFragment follow = (FollowFragment) home.getSupportFragmentManager().findFragmentById(R.id.change_fragment);
        // Returns the first child fragment of the asked type among those that FollowFragment hosts
        // for its pager.
        for (Fragment child : follow.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private <T extends Fragment> RecyclerView page(Class<T> type) {
        // Every tab's list has the same id, so the search starts from that tab's own view;
        // searching from the activity would find only the first match.
        return tab(type).getView().findViewById(R.id.frag_follow_sub_recyclerView);
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers
        // ask only for rows on screen.
        return AppHost.text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private Intent tapRow(RecyclerView list, int position, int parentId) {
        // Clicks the row's parent view and returns the intent it started, or null if it started
        // none.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(parentId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void fiveTabsFillFromTheFollowListAndRowsOpenTheirDetail() {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Watch", tabs.getTabAt(0).getText().toString());
        assertEquals("Meet", tabs.getTabAt(3).getText().toString());
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager opens on the first tab, Watch.
        assertEquals(0, pager.getCurrentItem());

        RecyclerView watch = page(WatchFragment.class);
        assertEquals(12, watch.getAdapter().getItemCount());
        assertEquals("Morning Abhishekam", text(watch, 0, R.id.ada_watch_video_name));
        // The duration shows the age relative to today, so only its pattern is checked, not the
        // number of days.
        assertTrue(text(watch, 0, R.id.ada_watch_video_duration).matches("\\d+ days ago"));
        Intent video = tapRow(watch, 1, R.id.ada_watch_ll_parent);
        assertEquals(WatchDetailActivity.class.getName(), video.getComponent().getClassName());
        // Tapping the second Watch row opens the video detail with videoId 2.
        assertEquals(2, video.getIntExtra("videoId", 0));

        RecyclerView read = page(ReadFragment.class);
        assertEquals(3, read.getAdapter().getItemCount());
        assertEquals("New Gopuram Consecrated", text(read, 0, R.id.ada_read_video_name));
        Intent news = tapRow(read, 0, R.id.ada_read_ll_parent);
        assertEquals(NewsReadDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(1, news.getIntExtra("newsId", 0));

        RecyclerView meet = page(MeetFragment.class);
        // Meet rows use the home event row layout; the date cell shows only the day, 25.
        assertEquals("Kanda Sashti Festival", text(meet, 0, R.id.ada_home_event_tv_event_name));
        assertEquals("06:00 AM at Main Hall", text(meet, 0, R.id.ada_home_event_tv_event_date));
        assertEquals("25", text(meet, 0, R.id.ada_home_event_tv_date));

        RecyclerView view = page(ViewFragment.class);
        assertEquals("Temple Architecture", text(view, 1, R.id.ada_read_video_name));
        // Gallery rows pass both the id and the name, and the gallery screen shows the name it is
        // given.
        Intent gallery = tapRow(view, 1, R.id.ada_view_ll_parent);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("galleryId", 0));
        assertEquals("Temple Architecture", gallery.getStringExtra("galleryName"));
    }

    @Test
    public void aMissingListShowsEmptyUnderItsOwnTabAndTheOtherTabsKeepTheirLists() throws Exception {
        // Builds a follow reply whose response holds the Read, Listen, Meet and View lists but no
        // Watch list, and serves it as the getFollowList reply.
        JSONObject data = AppHost.shippedData();
        JSONObject lists = new JSONObject().put("readList", data.get("news")).put("listenList", data.get("radios"))
                .put("meetList", data.get("events")).put("viewList", data.get("galleries"));
        data.put("replies", new JSONObject().put("getFollowList", new JSONObject().put("status", true).put("response", lists)));
        backend.restartWith(data.toString());
        home = AppHost.openHomeTab(R.id.act_home_ll_follow);

        // The missing list gives a Data is Null toast and an empty Watch tab, while Read and
        // Listen still show their rows.
        assertEquals("Data is Null", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(WatchFragment.class).getAdapter().getItemCount());
        assertEquals(3, page(ReadFragment.class).getAdapter().getItemCount());
        assertEquals("Temple Bells FM", text(page(ListenFragment.class), 1, R.id.ada_watch_video_name));
    }

    @Test
    public void radioStationsAreListedOnceWhenTheKeptTabRebuildsItsView() {
        ListenFragment listen = tab(ListenFragment.class);
        assertEquals(3, page(ListenFragment.class).getAdapter().getItemCount());
        // Detaching and reattaching destroys and rebuilds the tab's view but keeps the fragment;
        // the count staying at 3 shows that the stations are not appended a second time.
        listen.getFragmentManager().beginTransaction().detach(listen).commitNow();
        listen.getFragmentManager().beginTransaction().attach(listen).commitNow();
        assertEquals(3, page(ListenFragment.class).getAdapter().getItemCount());
    }

    /**
     * Base of the three station URLs; a station number 1 to 3 and .mp3 are appended to it.
     */
    private static final String RADIO = "http://app-backend.example/media/radio";
    /**
     * Preparation delay given to each registered stream, in milliseconds; idling this long lets
     * prepare finish and playback start.
     */
    private static final int BUFFERING = 3_000;

    /** Waits out the stream's buffering, then gives what the newest player plays. */
    private DataSource playing() {
        // Runs the main looper through the whole buffering delay so that the asynchronous prepare
        // completes before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BUFFERING));
        // The newest player is the one the app is using now.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getDataSource();
    }

    private static int visibility(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void radioPlaysPausesStepsThroughStationsStaysOnTheLastAndStopsWhenTheScreenIsLeft() {
        for (int i = 1; i <= 3; i++) {
            // Registers each station's source with a 60,000 ms length and BUFFERING ms of
            // preparation, so the shadow players can prepare these URLs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(60_000, BUFFERING));
        }
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
        RecyclerView stations = page(ListenFragment.class);
        View controller = home.findViewById(R.id.frag_listen_media_controller);
        // The player controls stay hidden until something plays.
        assertEquals(View.GONE, controller.getVisibility());
        assertEquals("Temple Bells FM", text(stations, 1, R.id.ada_watch_video_name));

        // Records the clock before the tap; the equal reading after the tap shows the click did
        // not run the looper through the buffering.
        long tapped = SystemClock.uptimeMillis();
        stations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ada_listen_play).performClick();
        // The stream buffers after the tap has returned, so the screen never waits for it.
        assertEquals(tapped, SystemClock.uptimeMillis());
        // Right after the tap, the new player is still PREPARING.
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(players.size() - 1).getState());
        // The tap rebinds the list, so the test waits until row 0 is laid out again before reading
        // it.
        AppHost.idleUntil("the list to rebind", () -> stations.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, controller.getVisibility());
        // playing() checks that the newest player reached STARTED and returns its source; station
        // 1 plays first.
        assertEquals(DataSource.toDataSource(RADIO + "1.mp3"), playing());
        assertEquals(View.VISIBLE, visibility(stations, 0, R.id.ada_listen_pause));
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_listen_pause).getVisibility());

        // Next moves to station 2; after the rebind, only that row shows pause and row 0 shows
        // play again.
        home.findViewById(R.id.frag_listen_next_play).performClick();
        AppHost.idleUntil("the list to rebind", () -> stations.findViewHolderForAdapterPosition(1) != null);
        assertEquals(DataSource.toDataSource(RADIO + "2.mp3"), playing());
        assertEquals(View.VISIBLE, visibility(stations, 1, R.id.ada_listen_pause));
        assertEquals(View.VISIBLE, visibility(stations, 0, R.id.ada_listen_play));

        // Previous returns to station 1.
        home.findViewById(R.id.frag_listen_pre_play).performClick();
        assertEquals(DataSource.toDataSource(RADIO + "1.mp3"), playing());

        // Pause shows the play button and ends the player, so resuming has to make a new one.
        home.findViewById(R.id.frag_listen_pause).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_listen_play).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        // Play starts station 1 again on a new player.
        home.findViewById(R.id.frag_listen_play).performClick();
        assertEquals(DataSource.toDataSource(RADIO + "1.mp3"), playing());

        // Two taps of Next from station 1 reach station 3.
        home.findViewById(R.id.frag_listen_next_play).performClick();
        home.findViewById(R.id.frag_listen_next_play).performClick();
        assertEquals(DataSource.toDataSource(RADIO + "3.mp3"), playing());
        // Next on the last station does not wrap to the first; it ends the player.
        home.findViewById(R.id.frag_listen_next_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
        // Play then resumes station 3, the last station chosen.
        home.findViewById(R.id.frag_listen_play).performClick();
        AppHost.idleUntil("the list to rebind", () -> stations.findViewHolderForAdapterPosition(2) != null);
        assertEquals(DataSource.toDataSource(RADIO + "3.mp3"), playing());
        assertEquals(View.VISIBLE, visibility(stations, 2, R.id.ada_listen_pause));

        // Leaving for the Home tab ends the player.
        home.findViewById(R.id.act_home_ll_home).performClick();
        AppHost.idleUntil("the home screen", () -> AppHost.fragmentIn(home) instanceof HomeFragment);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }
}
