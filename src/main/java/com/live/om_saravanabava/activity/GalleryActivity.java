/*
 * Shows the pictures of one gallery in a two-column grid, loading further pages as the user
 * scrolls. onCreate reads the gallery id and name from the launching intent and requests page 0
 * through GalleryPresenter. It also attaches an EndlessParentScrollListener to the outer
 * NestedScrollView, whose onLoadMore raises offset and requests the next page. getResponse builds
 * the adapter from the first page and appends later pages into the same JSONArray, notifying only
 * the new range. setFullImage passes that shared array and a position to GalleryDetailActivity.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.abstractPackage.EndlessParentScrollListener;
import com.live.om_saravanabava.adapter.GalleryAdapter;
import com.live.om_saravanabava.interfaceMainView.GalleryView;
import com.live.om_saravanabava.presenter.GalleryPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryActivity extends AppCompatActivity implements GalleryView, View.OnClickListener {

    private Activity activity = this;
    private TextView tvToolbar = null;
    private TextView tvGalleryName = null;
    private ImageView ivBack = null;

    private GalleryPresenter galleryPresenter = null;
    private RecyclerView recyclerView = null;
    private AlertDialog alertDialogLoder = null;
    /**
     * Backs the adapter; later pages are appended into this same object, so the adapter sees them
     * after notifyItemRangeInserted.
     */
    private JSONArray jsonArrayGallery = null;

    private NestedScrollView nestedScrollView= null;
    private GridLayoutManager manager = null;
    private EndlessParentScrollListener scrollListener;
    /**
     * Page counter starting at 0. getResponse reads its current value to choose between creating
     * the adapter and appending, so it must match the page last requested.
     */
    private int offset = 0;
    private  GalleryAdapter galleryAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initWidgets();

        // The id is read as an int extra with default 0 and sent as text, e.g. 7 becomes "7".
        final String galleryId = String.valueOf(getIntent().getIntExtra("galleryId", 0));
        String galleryName = getIntent().getStringExtra("galleryName");

        tvGalleryName.setText(galleryName);

        manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(false);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // the endless listener is attached to it and not to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);

        galleryPresenter = new GalleryPresenter(activity, this);
        galleryPresenter.requestDataFromServer(galleryId, offset);

        scrollListener = new EndlessParentScrollListener(manager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Raised before the request so that the reply reaches the append branch in
                // getResponse.
                offset++;
                galleryPresenter.requestDataFromServer(galleryId, offset);
            }
        };

        nestedScrollView.setOnScrollChangeListener(scrollListener);
    }

    private void initWidgets() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        tvToolbar = (TextView) findViewById(R.id.tv_toolbar);
        tvToolbar.setText(activity.getResources().getString(R.string.gallery));

        tvGalleryName = (TextView) findViewById(R.id.act_gallery_name);
        nestedScrollView= (NestedScrollView)findViewById(R.id.nested);
        recyclerView = (RecyclerView) findViewById(R.id.act_gallery_recycle);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void getResponse(String response) {

        Log.e("responseGallery", response);

        try {

            JSONObject object = new JSONObject(response);

            boolean status = object.optBoolean("status");
            String message = object.optString("message");

            if (status) {

                // The first page creates the adapter around jsonArrayGallery; later pages reuse
                // that adapter.
                if(offset==0) {
                    jsonArrayGallery = object.optJSONObject("response").optJSONArray("galleryList");
                    galleryAdapter = new GalleryAdapter(activity, jsonArrayGallery);
                    recyclerView.setAdapter(galleryAdapter);

                }else  if(offset>0){

                    // Counts the items before appending: with 20 shown and a page of 10, the
                    // insert below is notifyItemRangeInserted(20, 10).
                    int last_index = jsonArrayGallery.length();

                    JSONArray jsonArrayMembersPage = object.optJSONObject("response").optJSONArray("galleryList");
                    for (int i = 0; i < jsonArrayMembersPage.length(); i++) {
                        JSONObject jsonObject = jsonArrayMembersPage.optJSONObject(i);
                        jsonArrayGallery.put(jsonObject);
                    }

                    if(jsonArrayGallery!=null)
                    galleryAdapter.notifyItemRangeInserted(last_index,jsonArrayGallery.length() - last_index);

                }


            } else {

                // A false status shows the server message, and the list stays as it is.
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            Log.e("JSONException", "" + e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        // Failures are only logged; the user sees no message and the grid is unchanged.
        Log.e("ErrorGallery", "" + throwable);
    }

    /**
     * position indexes into jsonArrayGallery; the whole list travels as JSON text so the detail
     * screen can start at that index.
     */
    public void setFullImage(int position) {

        Intent photosIntent = new Intent(activity, GalleryDetailActivity.class);
        photosIntent.putExtra("images", jsonArrayGallery.toString());
        photosIntent.putExtra("index", position);
        startActivity(photosIntent);
    }
}
