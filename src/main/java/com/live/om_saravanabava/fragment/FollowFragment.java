/*
 * Shows a tabbed screen whose ViewPager pages are linked both ways to a TabLayout and filled from
 * one server reply. onCreateView sets up the widgets, reads the openTab argument and starts a
 * FollowPresenter with this fragment as its view. When the reply arrives, setDataOnFragment passes
 * the nested response object and the tab count to a ViewPagerFollowAdapter and keeps all pages but
 * one off screen. It jumps to the page at index 3 when openTab is Meet. The options icon opens the
 * shared menu dialog.
 */
package com.live.om_saravanabava.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.live.om_saravanabava.adapter.ViewPagerFollowAdapter;
import com.live.om_saravanabava.constant.KeyConstant;
import com.live.om_saravanabava.interfaceMainView.FollowFragmentView;
import com.live.om_saravanabava.presenter.FollowPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowFragment extends Fragment implements FollowFragmentView, View.OnClickListener {

    private Context context = null;
    private ViewPager viewPager = null;
    private TextView tvToolbar = null;
    private Dialog progressDialog = null;
    private TabLayout tabLayout = null;
    private ImageView ivOptionMenu = null;
    private TabItem tabWatch = null;
    private TabItem tabRead = null;
    private TabItem tabListen = null;
    private TabItem tabMeet = null;
    private TabItem tabView = null;
    private FollowPresenter followPresenter = null;
    private AlertDialog alertDialogLoder = null;
    private String value = null;

    public FollowFragment() {
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);

        initWidgets(view);
        // The caller must supply an openTab string in the arguments; it is read before the request
        // starts, so it is already set when setDataOnFragment compares it.
        value = getArguments().getString("openTab");
        followPresenter = new FollowPresenter(getActivity(), this);
        followPresenter.requestDataFromServer();

        return view;
    }

    private void initWidgets(View view) {
        tvToolbar = (TextView) view.findViewById(R.id.tv_toolbar);
        tvToolbar.setText(context.getResources().getText(R.string.follow));
        ivOptionMenu = (ImageView) view.findViewById(R.id.iv_option_menu);
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabWatch = (TabItem) view.findViewById(R.id.tabWatch);
        tabRead = (TabItem) view.findViewById(R.id.tabRead);
        tabListen = (TabItem) view.findViewById(R.id.tabListen);
        tabMeet = (TabItem) view.findViewById(R.id.tabMeet);
        tabView = (TabItem) view.findViewById(R.id.tabView);

        // The pager listener moves the tab indicator on a swipe and the tab listener below moves
        // the pager on a tap, which keeps the two positions equal.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tabs and adapter pages must
                // stay in the same order.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showProgress() {
        // Each call builds a new dialog and overwrites the field, so hideProgress dismisses
        // whichever one was shown last.
        alertDialogLoder = AppUtil.showLoaderDialog(getActivity(), false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void setDataOnFragment(String response) {
        Log.e("responseFllow", response);
        try {
            JSONObject jobject = new JSONObject(response);
            String message = jobject.optString(KeyConstant.KEY_MESSAGE);
            JSONObject jresponse = jobject.optJSONObject(KeyConstant.KEY_RESPONSE);
            // The adapter gets the number of tabs inflated in the layout as its count; jresponse
            // is null when the reply has no response object, and it is passed on unchanged.
            ViewPagerFollowAdapter adapter = new ViewPagerFollowAdapter(getChildFragmentManager(), context, tabLayout.getTabCount(), jresponse);
            // Keeps every page except the visible one alive off screen: with five pages the limit
            // is 4, and with zero or one page it falls back to 1, the lowest value ViewPager
            // honours.
            int limit = adapter.getCount() > 1 ? adapter.getCount() - 1 : 1;
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(limit);
            // equalsIgnoreCase matches Meet in any letter case, and index 3 is the fourth page;
            // any other value leaves the pager where setAdapter put it.
            if (value.equalsIgnoreCase("Meet")) {
                viewPager.setCurrentItem(3);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here; on failure no adapter is set and the
            // pager stays empty.
            e.printStackTrace();
            Log.e("ExceFlow", ""+e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        // Failures are only logged; the user sees no message.
        Log.e("Error", ""+throwable);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_option_menu:
                AppUtil.showOptionMenuDialog(getActivity());
                break;
        }
    }
}
