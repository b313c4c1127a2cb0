/*
 * Runs the app's main screen: a five-tab bottom bar over a container into which one fragment at a
 * time is swapped. onCreate binds the tabs, marks Home as selected and asks a presenter for server
 * data. The presenter's callbacks show and hide a loader dialog and deliver the reply to
 * setResponse, which loads the first Home fragment. Each tab tap greys every icon and label,
 * lights the tapped one, and either replaces the fragment through loadFragment or, for Join, opens
 * a web page in another activity. onBackPressed checks which stored fragment is visible to decide
 * whether to finish or return to Home.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.om_saravanabava.fragment.DonateFragment;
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

public class HomeActivity extends AppCompatActivity implements HomeActivityView, View.OnClickListener {
    private Activity activity = this;
    private LinearLayout llHomeTab = null;
    private LinearLayout llFollowTab = null;
    private LinearLayout llTempleTab = null;
    private LinearLayout llDonateTab = null;
    private LinearLayout llJoinTab = null;
    private ImageView ivHome = null;
    private ImageView ivFollow = null;
    private ImageView ivTemple = null;
    private ImageView ivDonate = null;
    private ImageView ivJoin = null;
    private TextView tvHome = null;
    private TextView tvFollow = null;
    private TextView tvTemple = null;
    private TextView tvDonate = null;
    private TextView tvJoin = null;

    /**
     * Each tap or back step creates a fresh fragment and stores it here, replacing the earlier
     * reference. isVisible in onBackPressed therefore tests only the instance most recently
     * created of each kind.
     */
    private Fragment homeFragment = null;
    private Fragment followFragment = null;
    private Fragment templeFragment = null;
    private Fragment donateFragment = null;
    private Fragment joinFragment = null;

    /**
     * Set by showProgress and dismissed by hideProgress. Each showProgress builds a new dialog and
     * overwrites this field, so every show must be matched by its hide before the next show.
     */
    private AlertDialog alertDialogLoder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // This must follow setContentView, because findViewById searches the layout just set.
        // Earlier, each lookup would return null and the listener calls would throw.
        initWidgets();

        HomeActivityPresenter presenter = new HomeActivityPresenter(activity, HomeActivity.this);
        presenter.requestDataFromServer();
    }

    private void initWidgets() {
        llHomeTab = (LinearLayout) findViewById(R.id.act_home_ll_home);
        llFollowTab = (LinearLayout) findViewById(R.id.act_home_ll_follow);
        llTempleTab = (LinearLayout) findViewById(R.id.act_home_ll_temple);
        llDonateTab = (LinearLayout) findViewById(R.id.act_home_ll_donate);
        llJoinTab = (LinearLayout) findViewById(R.id.act_home_ll_join);

        llHomeTab.setOnClickListener(this);
        llFollowTab.setOnClickListener(this);
        llTempleTab.setOnClickListener(this);
        llDonateTab.setOnClickListener(this);
        llJoinTab.setOnClickListener(this);

        ivHome = (ImageView) findViewById(R.id.act_home_iv_home);
        ivFollow = (ImageView) findViewById(R.id.act_home_iv_follow);
        ivTemple = (ImageView) findViewById(R.id.act_home_iv_temple);
        ivDonate = (ImageView) findViewById(R.id.act_home_iv_donate);
        ivJoin = (ImageView) findViewById(R.id.act_home_iv_join);

        tvHome = (TextView) findViewById(R.id.act_home_tv_home);
        tvFollow = (TextView) findViewById(R.id.act_home_tv_follow);
        tvTemple = (TextView) findViewById(R.id.act_home_tv_temple);
        tvDonate = (TextView) findViewById(R.id.act_home_tv_donate);
        tvJoin = (TextView) findViewById(R.id.act_home_tv_join);

        // Home is lit at start to match the Home fragment that setResponse loads when the server
        // reply arrives.
        ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_active));
        tvHome.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
    }



    @Override
    public void onClick(View v) {
        // Every case sets all five icon and label pairs, not just the old and the new one, because
        // the previously active tab is not tracked. A new tab must add its pair to every case here
        // and to onBackPressed.
        switch (v.getId()) {
            case R.id.act_home_ll_donate:
                ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_grey));
                tvHome.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_grey));
                tvFollow.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_grey));
                tvTemple.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivDonate.setImageDrawable(activity.getResources().getDrawable(R.drawable.donate_active));
                tvDonate.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
                ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
                tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                // A new fragment is made on every tap, even when the same tab is already showing,
                // so tapping Donate twice commits two replace transactions.
                donateFragment = new DonateFragment();
                loadFragment(donateFragment);
                break;

            case R.id.act_home_ll_follow:
                ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_grey));
                tvHome.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_active));
                tvFollow.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
                ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_grey));
                tvTemple.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivDonate.setImageDrawable(activity.getResources().getDrawable(R.drawable.donate_grey));
                tvDonate.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
                tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                // loadFragment recognises this instance by reference and gives it the "openTab"
                // argument before committing.
                followFragment = new FollowFragment();
                loadFragment(followFragment);
                break;

            case R.id.act_home_ll_home:
                ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_active));
                tvHome.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
                ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_grey));
                tvFollow.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_grey));
                tvTemple.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivDonate.setImageDrawable(activity.getResources().getDrawable(R.drawable.donate_grey));
                tvDonate.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
                tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                homeFragment = new HomeFragment();
                loadFragment(homeFragment);
                break;

            case R.id.act_home_ll_temple:
                ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_grey));
                tvHome.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_grey));
                tvFollow.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_active));
                tvTemple.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
                ivDonate.setImageDrawable(activity.getResources().getDrawable(R.drawable.donate_grey));
                tvDonate.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
                tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                templeFragment = new TempleFragment();
                loadFragment(templeFragment);
                break;

            case R.id.act_home_ll_join:
                ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_grey));
                tvHome.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_grey));
                tvFollow.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_grey));
                tvTemple.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivDonate.setImageDrawable(activity.getResources().getDrawable(R.drawable.donate_grey));
                tvDonate.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
                ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_active));
                tvJoin.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
                // Join does not replace the fragment. It only highlights its tab and starts
                // WebViewActivity with the page address in the "url" extra, leaving the current
                // fragment in the container.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "http://temple.example/visit-us-2/");
                startActivity(intent);
                break;


        }
    }

    /**
     * Replaces whatever is in the change_fragment container with the given fragment and records
     * the transaction on the back stack. The Follow check compares identity with the
     * followFragment field, so the argument is added only for that stored instance. setArguments
     * runs here while the new fragment is not yet attached, which the fragment library requires.
     */
    private void loadFragment(Fragment fragment) {
        if(fragment == followFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("openTab", "All");
            followFragment.setArguments(bundle);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.change_fragment, fragment);
        ft.addToBackStack(null);
        // The server's reply may load a fragment after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {



        // The visible stored fragment decides the action: from Home the activity finishes, and
        // from Follow or Temple a new Home is loaded. super is not called, so with Donate showing,
        // or before the first reply, back does nothing.
        if(homeFragment != null && homeFragment.isVisible()) {
            finish();
        }else if(followFragment != null && followFragment.isVisible()) {

            // Home takes the highlight from Follow, and from Join, which keeps it after its web
            // page is left.
            ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_active));
            tvHome.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
            ivFollow.setImageDrawable(activity.getResources().getDrawable(R.drawable.follow_grey));
            tvFollow.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
            ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
            tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);

        }else if(templeFragment != null && templeFragment.isVisible()) {

            // Only Home, Temple and Join are reset here. Follow and Donate are already grey
            // whenever Temple is showing, since selecting Temple greyed them.
            ivHome.setImageDrawable(activity.getResources().getDrawable(R.drawable.home_active));
            tvHome.setTextColor(activity.getResources().getColor(R.color.colorToolBar));
            ivTemple.setImageDrawable(activity.getResources().getDrawable(R.drawable.temple_grey));
            tvTemple.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
            ivJoin.setImageDrawable(activity.getResources().getDrawable(R.drawable.join_grey));
            tvJoin.setTextColor(activity.getResources().getColor(R.color.colorBottomBarText));
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);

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

    /**
     * Expects a JSON object with a "response" object inside. On success it loads Home. Text that
     * is not JSON, or has no "response" object, is logged, and no fragment is loaded.
     */
    @Override
    public void setResponse(String response) {
        // The raw reply is logged at error level under the tag responseHomeMain before parsing,
        // including replies that then fail to parse.
        Log.e("responseHomeMain", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonResult = jsonObject.getJSONObject("response");
            JSONArray jsonArray = jsonResult.optJSONArray("bottommenu");

            // Each successful reply makes a new Home fragment and replaces whatever is showing in
            // the container.
            homeFragment = new HomeFragment();
            loadFragment(homeFragment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailure(Throwable t) {
        // Failures are only logged. No fragment is loaded, and the tabs keep their initial Home
        // highlight.
        Log.e("Error", "" + t);
    }
}
