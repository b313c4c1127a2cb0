/*
 * Robolectric tests for three detail screens, each opened through AppHost.open against a fresh
 * backend that the Backend rule starts for every test: news detail by id, the gallery grid that
 * pages on scroll, and the image viewer's step buttons. open returns only after the loader dialog
 * closes, so each assertion reads a screen that already shows the server's reply.
 */
package com.live.om_saravanabava;

import static com.live.om_saravanabava.AppHost.open;
import static com.live.om_saravanabava.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.GalleryActivity;
import com.live.om_saravanabava.activity.GalleryDetailActivity;
import com.live.om_saravanabava.activity.NewsReadDetailActivity;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void newsDetailShowsTheItemAndAnUnknownIdToastsTheServerMessage() {
        Activity news = open(NewsReadDetailActivity.class, new Intent().putExtra("newsId", 1));
        assertEquals("New Gopuram Consecrated", text(news, R.id.act_read_detail_news_name));
        assertEquals("The new temple tower was consecrated before thousands of devotees.",
                text(news, R.id.act_read_detail_news_description));
        assertEquals("14 Mar 2026", text(news, R.id.act_read_detail_news_date));

        // Id 42 is not in the served data, so instead of filling the fields the screen shows the
        // server's message as a toast.
        open(NewsReadDetailActivity.class, new Intent().putExtra("newsId", 42));
        assertEquals("No news found for id 42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryAppendsPagesOnScrollingToTheBottomAndOpensTheTappedImage() throws Exception {
        GalleryActivity gallery = open(GalleryActivity.class,
                new Intent().putExtra("galleryId", 1).putExtra("galleryName", "Thaipusam 2026"));
        assertEquals("Thaipusam 2026", text(gallery, R.id.act_gallery_name));
        RecyclerView grid = gallery.findViewById(R.id.act_gallery_recycle);
        NestedScrollView scroll = gallery.findViewById(R.id.nested);
        // The first page holds ten images.
        assertEquals(10, grid.getAdapter().getItemCount());

        // Scrolling by the whole content height reaches the bottom of the scroll view, which asks
        // for page two; it adds three images, so the count becomes 10 + 3 = 13.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHost.idleUntil("the second page", () -> grid.getAdapter().getItemCount() == 13);
        // A second scroll asks for page three, which comes back empty; the count must stay 13, so
        // the test waits for the loader to close instead of waiting for a count.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHost.idleUntil("the empty third page", () -> !AppHost.loaderShowing());
        assertEquals(13, grid.getAdapter().getItemCount());

        // Position 11 is the twelfth image, so its URL ends in _12; the viewer receives all 13
        // images as a JSON string together with the tapped index.
        grid.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.imageView_type_image).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("index", -1));
        JSONArray images = new JSONArray(detail.getStringExtra("images"));
        assertEquals(13, images.length());
        assertEquals("http://app-backend.example/images/gallery1_12.png", images.getJSONObject(11).getString("galleryImage"));
    }

    @Test
    public void galleryDetailOpensOnTheIndexAndItsButtonsStopAtTheEnds() throws Exception {
        // Builds the images extra by hand in the same JSON shape that the gallery sends, so the
        // viewer is tested without any backend data.
        JSONArray images = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            images.put(new org.json.JSONObject().put("galleryImage", "http://app-backend.example/images/gallery2_" + i + ".png"));
        }
        Activity detail = open(GalleryDetailActivity.class, new Intent().putExtra("images", images.toString()).putExtra("index", 1));
        // The counter is one-based: index 1 shows as 2 / 3.
        assertEquals("2 / 3", text(detail, R.id.act_gallery_count));
        detail.findViewById(R.id.right_nav_viewPager).performClick();
        assertEquals("3 / 3", text(detail, R.id.act_gallery_count));
        // A second right tap on the last image leaves the counter at 3 / 3, so the button stops at
        // the end and does not wrap.
        detail.findViewById(R.id.right_nav_viewPager).performClick();
        assertEquals("3 / 3", text(detail, R.id.act_gallery_count));
        // Three left taps from the last image go 3, 2, 1; the third tap lands on the first image
        // and changes nothing.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.left_nav_viewPager).performClick();
        }
        assertEquals("1 / 3", text(detail, R.id.act_gallery_count));
    }
}
