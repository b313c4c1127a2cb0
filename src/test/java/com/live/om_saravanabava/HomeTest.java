package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start(null);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    @Test
    public void homeShowsServerData() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.idleUntil("events", () -> {
            RecyclerView rv = home.findViewById(R.id.frg_home_recyclerView);
            return rv != null && rv.getAdapter() != null && rv.getChildCount() == 3;
        });
        RecyclerView rv = home.findViewById(R.id.frg_home_recyclerView);
        TextView name = rv.getChildAt(0).findViewById(R.id.ada_home_event_tv_event_name);
        assertEquals("Kanda Sashti Festival", name.getText().toString());
        ViewPager pager = home.findViewById(R.id.frg_home_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.frag_home_iv_insta).getVisibility());
    }
}
