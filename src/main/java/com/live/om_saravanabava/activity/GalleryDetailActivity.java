/*
 * Shows a set of gallery images in a swipeable pager, with a "current / total" counter, a back
 * button and left and right arrow buttons. onCreate binds the widgets, reads a JSON text extra and
 * a start index from the launching intent, and hands the text to a presenter. setViewPager is the
 * view callback that turns a JSON array into image URLs, builds the adapter and jumps to the
 * stored index. After that, onPageSelected keeps the counter in step, using the same list the
 * adapter was given.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.live.om_saravanabava.adapter.ViewPagerAdapter;
import com.live.om_saravanabava.interfaceMainView.GalleryDetailView;
import com.live.om_saravanabava.presenter.GalleryDetailPresenter;
import com.dravano.live.om_saravanabava.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GalleryDetailActivity extends AppCompatActivity implements GalleryDetailView,
        View.OnClickListener, ViewPager.OnPageChangeListener {
    private Activity activity = this;
    private TextView tvGalleryCount = null;
    private ImageView ivBack = null, ivShare = null;
    private AlertDialog alertDialogLoder = null;
    private ViewPager viewPager = null;
    private ArrayList<String> imagList = null;
    private ImageButton leftNav = null;
    private ImageButton rightNav = null;
    /**
     * Start page read from the intent in onCreate and applied by setViewPager once the adapter is
     * set. It defaults to 0 when the extra is absent.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail);
        initWidgets();
        Intent intent = getIntent();
        String images = intent.getStringExtra("images");
        index = intent.getIntExtra("index", 0);
        GalleryDetailPresenter mPresenter = new GalleryDetailPresenter(activity, this);
        mPresenter.requestDataFromIntent(images);
    }

    private void initWidgets() {
        //Image View initailizing...
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivShare = (ImageView) findViewById(R.id.iv_option_menu);
        // The option icon is hidden but still gets this listener. onClick has no case for its id,
        // so a tap falls through to default and does nothing.
        ivShare.setVisibility(View.INVISIBLE);
        ivShare.setOnClickListener(this);

        leftNav = (ImageButton) findViewById(R.id.left_nav_viewPager);
        rightNav = (ImageButton) findViewById(R.id.right_nav_viewPager);

        leftNav.setOnClickListener(this);
        rightNav.setOnClickListener(this);

        //TextView intializing...
        tvGalleryCount = (TextView) findViewById(R.id.act_gallery_count);

        //View Pager Intializing..
        viewPager = (ViewPager) findViewById(R.id.act_gallery_viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.left_nav_viewPager: {
                int currentItem = viewPager.getCurrentItem();
                // Steps back one page. On page 0 the same page is set again, so the pager stays
                // where it is.
                if(currentItem > 0) {
                    viewPager.setCurrentItem(--currentItem);
                }else if(currentItem == 0) {
                    viewPager.setCurrentItem(currentItem);
                }
            }
            break;

            case R.id.right_nav_viewPager: {
                int currentItem = viewPager.getCurrentItem();
                // There is no upper check here because ViewPager clamps the item to its last page.
                // On the last of 3 pages (item 2), asking for 3 keeps it at 2.
                viewPager.setCurrentItem(++currentItem);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void setViewPager(String response) {
        JSONArray jsonArray = null;
        ViewPagerAdapter viewPagerAdapter = null;
        try {
            jsonArray = new JSONArray(response);
            imagList = new ArrayList();
            imagList.clear();
            // An entry that is not an object, or that lacks a "galleryImage" string, is logged and
            // skipped. The list, and so the total shown, counts only usable entries: 4 entries
            // with one bad gives "1 / 3".
            for (int i = 0; i < jsonArray.length(); i++) {
                String imageUrl = "";
                try {
                    imageUrl = jsonArray.getJSONObject(i).getString("galleryImage");
                    imagList.add(imageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //Set item count...
            tvGalleryCount.setText("1 / " + imagList.size());

            viewPagerAdapter = new ViewPagerAdapter(activity, imagList);
            viewPager.setAdapter(viewPagerAdapter);
            // If index is not 0, the move fires onPageSelected, which replaces the "1 / N" label
            // written above. With 0 the page does not change and that label stays.
            viewPager.setCurrentItem(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //Set current item count...
        int pos = position + 1;
        // position is zero-based, so the third page (position 2) of 5 shows "3 / 5".
        tvGalleryCount.setText(pos + " / " + imagList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
