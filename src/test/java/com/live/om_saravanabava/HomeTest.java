/*
 * Tests HomeActivity: the Home tab's content, the bottom tabs and Back, replies that are partial,
 * failing or that arrive while the activity is stopped, and the menu that HomeActivityBottomBar
 * builds from the server. Each test runs against a fresh backend from the Backend rule; some
 * change a copy of the served data and restart the backend before opening the screen. tap clicks a
 * view and returns the intent it started, so tests can check where a tap leads.
 */
package com.live.om_saravanabava;

import static com.live.om_saravanabava.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.activity.HomeActivityBottomBar;
import com.live.om_saravanabava.activity.LiveChannelActivity;
import com.live.om_saravanabava.activity.WebViewActivity;
import com.live.om_saravanabava.fragment.DonateFragment;
import com.live.om_saravanabava.fragment.FollowFragment;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.fragment.TempleFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Returns null when the click started nothing.
     */
    private static Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannersSocialIconsLiveBoxEventsAndDate() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_home);
        assertEquals("Om Saravanabava", text(home, R.id.tv_toolbar));
        // The label shows today's date, so the expected text is formatted here with the same
        // pattern and the default locale.
        assertEquals(new SimpleDateFormat("dd MMMM ,yyyy").format(new Date()), text(home, R.id.frag_home_tv_date));

        ViewPager banners = home.findViewById(R.id.frg_home_viewPager);
        assertEquals(2, banners.getAdapter().getCount());
        // findViewById on the pager returns the first matching view among its pages, which here is
        // the text banner.
        assertEquals("Thaipusam celebrations begin on 1 February. All are welcome.", text(banners, R.id.tv_type_text));
        assertTrue(banners.findViewById(R.id.imageView_type_image) instanceof ImageView);

        // One social icon is hidden with GONE, while the other icons open their links with
        // ACTION_VIEW.
        assertEquals(View.GONE, home.findViewById(R.id.frag_home_iv_insta).getVisibility());
        Intent facebook = tap(home, R.id.frag_home_iv_fb);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("http://social.example/facebook/omsaravanabava", facebook.getDataString());
        assertEquals("http://social.example/twitter/omsaravanabava", tap(home, R.id.frag_home_iv_twitter).getDataString());

        // The live box is visible and passes its type and url extras to LiveChannelActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_home_ll_live).getVisibility());
        Intent live = tap(home, R.id.frag_home_ll_live);
        assertEquals(LiveChannelActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("youtube", live.getStringExtra("type"));
        assertEquals("Lv7Qw2Zt9Rb", live.getStringExtra("url"));

        RecyclerView events = home.findViewById(R.id.frg_home_recyclerView);
        assertEquals(3, events.getAdapter().getItemCount());
        View first = events.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kanda Sashti Festival", text(first, R.id.ada_home_event_tv_event_name));
        assertEquals("06:00 AM at Main Hall", text(first, R.id.ada_home_event_tv_event_date));
        // The event date is split over three text views: day, month and year.
        assertEquals("25 Dec 2026", text(first, R.id.ada_home_event_tv_date) + " "
                + text(first, R.id.ada_home_event_tv_month) + " " + text(first, R.id.ada_home_event_tv_year));

        // This link switches to Follow and selects Meet, the fourth tab at index 3; the wait also
        // needs the pager's adapter, because the pager has no tabs until the adapter is set.
        home.findViewById(R.id.frg_home_ll_Recent_View).performClick();
        AppHost.idleUntil("Follow on its Meet tab", () -> AppHost.fragmentIn(home) instanceof FollowFragment
                && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void homeWithoutALiveChannelOrWithABannerOfUnknownTypeStillShowsBannersAndEvents() throws Exception {
        JSONObject data = AppHost.shippedData();
        JSONObject homeData = data.getJSONObject("home");
        // Removes the live channel and puts a banner of type 3 between the two served banners.
        homeData.remove("liveChannel");
        JSONArray banners = homeData.getJSONArray("bannerList");
        homeData.put("bannerList", new JSONArray().put(banners.get(0))
                .put(new JSONObject().put("bannerId", 3).put("bannerType", 3)).put(banners.get(1)));
        backend.restartWith(data.toString());

        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_home);
        // Without a live channel, the box is INVISIBLE rather than GONE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.frag_home_ll_live).getVisibility());
        ViewPager pager = home.findViewById(R.id.frg_home_viewPager);
        // The banner of unknown type still counts as a page, so there are three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Moving to the third page lays it out; its text view appearing shows that the pager
        // handles the page after the unknown banner.
        AppHost.idleUntil("the text banner", () -> pager.findViewById(R.id.tv_type_text) != null);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.frg_home_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aHomeReplyWithoutAResponseObjectClosesTheLoaderAndLeavesTheScreenEmpty() throws Exception {
        JSONObject data = AppHost.shippedData();
        // The getHomeList reply has status false, a message, and no response object.
        data.put("replies", new JSONObject().put("getHomeList", new JSONObject().put("status", false).put("message", "Try later")));
        backend.restartWith(data.toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Built directly instead of through openHomeTab, because no Home fragment ever appears;
        // the test waits only for the loader to close.
        AppHost.idleUntil("the loader to close", () -> !AppHost.loaderShowing());
        assertEquals(null, AppHost.fragmentIn(home));
        // Tapping Home asks for the data again; the banner pager still has no children.
        home.findViewById(R.id.act_home_ll_home).performClick();
        AppHost.idleUntil("Home's loader to close", () -> AppHost.fragmentIn(home) instanceof HomeFragment && !AppHost.loaderShowing());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.frg_home_viewPager)).getChildCount());

        // The bottom-bar activity gets the same reply and also shows no fragment.
        HomeActivityBottomBar bar = Robolectric.buildActivity(HomeActivityBottomBar.class).setup().get();
        AppHost.idleUntil("the bottom bar's loader to close", () -> !AppHost.loaderShowing());
        assertEquals(null, AppHost.fragmentIn(bar));
    }

    @Test
    public void homeThatArrivesWhileTheAppIsInTheBackgroundShowsWhenItReturns() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Pauses, saves state and stops before the reply arrives; the looper then runs while the
        // activity is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        AppHost.idleUntil("the reply", () -> !AppHost.loaderShowing());
        // Back in the foreground, the activity shows Home from the reply that arrived while it was
        // stopped.
        controller.restart().resume();
        AppHost.idleUntil("Home", () -> AppHost.fragmentIn(controller.get()) instanceof HomeFragment && !AppHost.loaderShowing());
        assertEquals("Om Saravanabava", text(controller.get(), R.id.tv_toolbar));
    }

    private static void assertHighlighted(HomeActivity home, String tab) {
        // For each tab, looks up the view, drawable and color ids by name: the chosen tab must
        // show its _active icon in the toolbar color, and the others their _grey icon in the
        // bottom bar text color.
        for (String name : new String[]{"home", "follow", "temple", "donate", "join"}) {
            int iv = home.getResources().getIdentifier("act_home_iv_" + name, "id", home.getPackageName());
            int tv = home.getResources().getIdentifier("act_home_tv_" + name, "id", home.getPackageName());
            String state = name.equals(tab) ? "_active" : "_grey";
            int drawable = home.getResources().getIdentifier(name + state, "drawable", home.getPackageName());
            int color = name.equals(tab) ? R.color.colorToolBar : R.color.colorBottomBarText;
            // The message names the tab, so a failure shows which one is wrong.
            assertEquals(name, drawable, shadowOf(((ImageView) home.findViewById(iv)).getDrawable()).getCreatedFromResId());
            assertEquals(name, home.getColor(color), ((TextView) home.findViewById(tv)).getCurrentTextColor());
        }
    }

    private static void showTab(HomeActivity home, int id, Class<? extends Fragment> type) {
        home.findViewById(id).performClick();
        // Waits until the fragment has the given type and its loader has closed.
        AppHost.idleUntil(type.getSimpleName(), () -> type.isInstance(AppHost.fragmentIn(home)) && !AppHost.loaderShowing());
    }

    @Test
    public void bottomTabsSwapScreensAndHighlightJoinOpensTheJoinPageAndBackReturnsHome() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_home);
        assertHighlighted(home, "home");
        showTab(home, R.id.act_home_ll_follow, FollowFragment.class);
        assertHighlighted(home, "follow");
        showTab(home, R.id.act_home_ll_donate, DonateFragment.class);
        assertHighlighted(home, "donate");
        showTab(home, R.id.act_home_ll_temple, TempleFragment.class);
        assertHighlighted(home, "temple");

        // Join does not swap the fragment: it opens WebViewActivity with the join URL and
        // highlights Join, while Temple stays shown.
        Intent join = tap(home, R.id.act_home_ll_join);
        assertEquals(WebViewActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("http://temple.example/visit-us-2/", join.getStringExtra("url"));
        assertHighlighted(home, "join");
        assertTrue(AppHost.fragmentIn(home) instanceof TempleFragment);

        // Back from another tab returns to Home instead of leaving the app.
        home.onBackPressed();
        AppHost.idleUntil("Home after Back", () -> AppHost.fragmentIn(home) instanceof HomeFragment && !AppHost.loaderShowing());
        assertEquals(home.getColor(R.color.colorToolBar), ((TextView) home.findViewById(R.id.act_home_tv_home)).getCurrentTextColor());
        // Back while Home is shown finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarActivityBuildsItsMenuFromTheServerThenShowsHome() {
        HomeActivityBottomBar activity = Robolectric.buildActivity(HomeActivityBottomBar.class).setup().get();
        AppHost.idleUntil("the menu and Home", () -> AppHost.fragmentIn(activity) instanceof HomeFragment && !AppHost.loaderShowing());
        RecyclerView menu = activity.findViewById(R.id.act_home_rv);
        // The server menu has three entries; each uses the same row layout, with act_home_tv_home
        // as its label.
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("Home", text(menu.findViewHolderForAdapterPosition(0).itemView, R.id.act_home_tv_home));
        assertEquals("Temple", text(menu.findViewHolderForAdapterPosition(2).itemView, R.id.act_home_tv_home));
    }
}
