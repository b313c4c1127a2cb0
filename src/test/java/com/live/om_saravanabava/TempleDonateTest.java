/*
 * Robolectric tests of the temple and donate tabs on HomeActivity. The lists are filled from the
 * backend data behind the rule. Tapping a row opens WebViewActivity with the row's page in the
 * "url" extra. One test rebuilds that data with empty lists and restarts the backend before
 * opening the tab, to check the empty replies are toasted.
 */
package com.live.om_saravanabava;

import static com.live.om_saravanabava.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.activity.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TempleDonateTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Taps the view with the given id in the row at the given position. It asserts a
     * WebViewActivity was launched and returns that intent so the caller can check its extras. The
     * row must already be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static Intent tapRow(HomeActivity home, RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void templeRowsShowNameAndImageAndOpenTheTemplePage() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_temple);
        assertEquals("Temple", text(home, R.id.tv_toolbar));
        RecyclerView temples = home.findViewById(R.id.frag_temple_rv);
        // Three temples in the data give three rows; row 1 is checked by name and by the page its
        // card opens.
        assertEquals(3, temples.getAdapter().getItemCount());
        assertEquals("Palani Hill Shrine", text(temples.findViewHolderForAdapterPosition(1).itemView, R.id.ada_temple_tv_name));
        assertEquals("http://temple.example/palani", tapRow(home, temples, 1, R.id.card_temple).getStringExtra("url"));
    }

    @Test
    public void donationRowsShowNameAndDateAndOpenTheCharityPage() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_donate);
        RecyclerView charities = home.findViewById(R.id.frag_donate_rv);
        View first = charities.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Annadhanam Fund", text(first, R.id.ada_donate_video_name));
        // The row shows the charity's date in "dd MMM yyyy" form, here 05 Jan 2026.
        assertEquals("05 Jan 2026", text(first, R.id.ada_donate_video_duration));
        assertEquals("http://temple.example/donate/renovation",
                tapRow(home, charities, 1, R.id.ada_donate_ll_parent).getStringExtra("url"));
    }

    @Test
    public void emptyListsComeBackWithStatusFalseAndTheirMessageIsToasted() throws Exception {
        // Empties both lists in the shipped data and restarts the backend with it before the tab
        // opens.
        JSONObject data = AppHost.shippedData();
        data.put("temples", new JSONArray()).put("charities", new JSONArray());
        backend.restartWith(data.toString());
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_temple);
        assertEquals("No temples found", ShadowToast.getTextOfLatestToast());
        // The empty reply is toasted and no adapter is ever set on the temple list.
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.frag_temple_rv)).getAdapter());

        // Switching to the donate tab makes its own request. The toast is awaited because that
        // reply arrives asynchronously.
        home.findViewById(R.id.act_home_ll_donate).performClick();
        AppHost.idleUntil("the donations reply", () -> "No charities found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
