/*
 * Another home screen whose bottom tabs come from a horizontal RecyclerView filled by the server
 * reply, not from fixed views. onCreate sets up the list and asks a presenter for data.
 * setResponse passes the "bottommenu" array to HomeBottomBarAdapter and loads a Home fragment into
 * the change_fragment container. onClick and onBackPressed swap Home, Follow and Temple fragments
 * through loadFragment, and the fields holding the latest instance of each kind let back choose
 * between finishing and returning to Home. No tab colouring is done here.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.HomeBottomBarAdapter;
import com.live.om_saravanabava.fragment.FollowFragment;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.fragment.TempleFragment;
import com.live.om_saravanabava.interfaceMainView.HomeActivityView;
import com.live.om_saravanabava.presenter.HomeActivityPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivityBottomBar extends AppCompatActivity implements HomeActivityView, View.OnClickListener {
    private Activity activity = this;
    private Fragment homeFragment = null;
    private Fragment followFragment = null;
    private Fragment templeFragment = null;
    private Fragment donateFragment = null;

    private AlertDialog alertDialogLoder = null;

    private RecyclerView recyclerView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_bottom_bar);

        initWidgets();

        HomeActivityPresenter presenter = new HomeActivityPresenter(activity, HomeActivityBottomBar.this);
        presenter.requestDataFromServer();
    }

    private void initWidgets() {
        recyclerView = (RecyclerView) findViewById(R.id.act_home_rv);
        // Horizontal and not reversed, so items run left to right like a tab bar. The adapter is
        // attached later in setResponse, so the list shows nothing until a reply is parsed.
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayout);



    }



    @Override
    public void onClick(View v) {
        // Only the Follow, Home and Temple ids are handled, and any other id is ignored. Follow
        // gets no "openTab" argument here, since this loadFragment sets none.
        switch (v.getId()) {
            case R.id.act_home_ll_follow:
                followFragment = new FollowFragment();
                loadFragment(followFragment);
                break;

            case R.id.act_home_ll_home:
                homeFragment = new HomeFragment();
                loadFragment(homeFragment);
                break;

            case R.id.act_home_ll_temple:
                templeFragment = new TempleFragment();
                loadFragment(templeFragment);
                break;
        }
    }

    /**
     * Replaces the fragment in change_fragment and records the transaction on the back stack, with
     * no argument step for any fragment.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.change_fragment, fragment);
        ft.addToBackStack(null);
        // The server's reply may load a fragment after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // From Home, back finishes the activity, and from Follow or Temple it loads a new Home.
        // super is not called, so in any other state back is ignored.
        if(homeFragment != null && homeFragment.isVisible()) {
            finish();
        }else if(followFragment != null && followFragment.isVisible()) {
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);
        }else if(templeFragment != null && templeFragment.isVisible()) {
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);
        }
    }

    @Override
    public void showProgress() {
        // Each call builds a new dialog into alertDialogLoder, and hideProgress dismisses
        // whichever dialog is stored there, so shows and hides must alternate.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void setResponse(String response) {
        Log.e("responseHomeMain", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonResult = jsonObject.getJSONObject("response");
            JSONArray jsonArray = jsonResult.optJSONArray("bottommenu");
            // The array is handed over as it is. optJSONArray gives null when "bottommenu" is
            // missing or is not an array. A missing "response" throws into the catch below.
            HomeBottomBarAdapter homeBottomBarAdapter = new HomeBottomBarAdapter(activity, jsonArray);
            recyclerView.setAdapter(homeBottomBarAdapter);
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailure(Throwable t) {
        // Failure is only logged. The list stays without an adapter, and no fragment is loaded.
        Log.e("Error", "" + t);
    }
}
