/*
 * Builds the home screen and fills it from one server reply. onCreateView inflates the layout,
 * wires the widgets in initWidgets, shows today's date and asks a HomePresenter to fetch the home
 * data. The reply comes back through the HomeFragmentView methods below. setDataToRecyclerView
 * parses it: it shows or hides each social icon and the live area, stores their URLs and live
 * settings in fields, and fills the banner pager and the event list. onClick reads those fields
 * later, so a tap before the reply arrives finds empty URLs and a live status of 0.
 */
package com.live.om_saravanabava.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.om_saravanabava.activity.ContactActivity;
import com.live.om_saravanabava.activity.FeedBackActivity;
import com.live.om_saravanabava.activity.LiveChannelActivity;
import com.live.om_saravanabava.adapter.HomeEventAdapter;
import com.live.om_saravanabava.adapter.ViewPagerMultipleViewAdapter;
import com.live.om_saravanabava.interfaceMainView.HomeFragmentView;
import com.live.om_saravanabava.presenter.HomePresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements HomeFragmentView, View.OnClickListener {

    /**
     * Set in onCreate and used for the layout manager, toasts and the live intent, so it must not
     * be read before onCreate has run.
     */
    private Context context = null;
    private ViewPager viewPager = null;
    private LinearLayout sliderDotsPanel;
    private TextView tvToolBar = null;
    private LinearLayout llRecentView = null;
    private RecyclerView recyclerView = null;
    private AlertDialog alertDialogLoder = null;
    private ArrayList<String> imagList = null;
    private ImageView ivfb = null;
    private ImageView ivYoutube = null;
    private ImageView ivOptionMenu = null;
    private ImageView ivInsta = null;
    private ImageView ivTwitter = null;
    /**
     * The four social URLs start as the empty literal, and onClick compares against that literal
     * to decide whether a URL has arrived. They change only when the reply carries a non-empty
     * value, so a later reply with an empty value hides the icon but leaves the old URL here.
     */
    private String  facebookUrl = "";
    private String  youtubeUrl = "";
    private String  twitterUrl = "";
    private String instagramUrl = "";
    private TextView tvCurrentDate = null;
    private LinearLayout llLive = null;
    /**
     * Stays 0 until a reply arrives; only the value 1 lets a tap on the live area open
     * LiveChannelActivity.
     */
    private int liveStatus = 0;
    /**
     * Null until a reply arrives; together with liveType it is handed to LiveChannelActivity as
     * the "url" and "type" extras.
     */
    private String liveURL = null;
    private String liveType = null;
    private ImageView dots[];
    private int dotsCount;
    private Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getContext() returns the host's context
        // here.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The widgets are looked up before the request starts, so the reply handlers always find
        // their views set.
        initWidgets(view);
        new HomePresenter(getActivity(),this).requestDataFromServer();
        Date c = Calendar.getInstance().getTime();
        // The pattern gives a two-digit day, the full month name in the default locale, then a
        // space, a comma and a four-digit year, in that exact spacing.
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM ,yyyy");
        String formattedDate = df.format(c);
        tvCurrentDate.setText(formattedDate);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWidgets (View view) {
        tvToolBar = view.findViewById(R.id.tv_toolbar);
        tvToolBar.setText(getResources().getText(R.string.baba_name));
        ivOptionMenu = (ImageView) view.findViewById(R.id.iv_option_menu);
        // The option icon is made visible here and routed to onClick, where it opens the AppUtil
        // option dialog.
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.frg_home_viewPager);
        sliderDotsPanel = (LinearLayout) view.findViewById(R.id.SliderDots);
        ivfb = view.findViewById(R.id.frag_home_iv_fb);
        ivfb.setOnClickListener(this);
        ivYoutube = view.findViewById(R.id.frag_home_iv_youtube);
        ivYoutube.setOnClickListener(this);
        ivInsta = view.findViewById(R.id.frag_home_iv_insta);
        ivInsta.setOnClickListener(this);
        ivTwitter = view.findViewById(R.id.frag_home_iv_twitter);
        ivTwitter.setOnClickListener(this);
        llRecentView = (LinearLayout)view.findViewById(R.id.frg_home_ll_Recent_View);
        llRecentView.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.frg_home_recyclerView);
        // A vertical, non-reversed layout for the latest-events list filled in
        // setDataToRecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        tvCurrentDate = view.findViewById(R.id.frag_home_tv_date);
        llLive = view.findViewById(R.id.frag_home_ll_live);
        llLive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_home_ll_Recent_View :
                // The recent area opens FollowFragment with "openTab" set to "Meet". It replaces
                // whatever is in change_fragment and goes on the back stack, so Back returns to
                // this home screen.
                FollowFragment followFragment = new FollowFragment();
                Bundle arguments = new Bundle();
                arguments.putString("openTab", "Meet");
                followFragment.setArguments(arguments);
                // getActivity() is used without a check, so this needs the fragment to be attached
                // when the tap arrives.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.change_fragment,followFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.iv_option_menu :
                AppUtil.showOptionMenuDialog(getActivity());
                break;
            case R.id.frag_home_iv_fb :
                // Each social case follows the same steps. A stored URL is opened with
                // ACTION_VIEW; if no app can handle it, startActivity throws and a fixed fallback
                // page for the same service is opened instead. While the URL is still empty, only
                // a toast is shown.
                if(facebookUrl != "") {
                    Log.e("FBUrl", "" + facebookUrl);
                    String url = facebookUrl;
                    Uri uri = Uri.parse(url);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/appetizerandroid")));
                    }
                }else{
                    Toast.makeText(context,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.frag_home_iv_youtube :
                if(youtubeUrl != "") {
                    Log.e("urlyoutube", "" + youtubeUrl);
                    String url = youtubeUrl;
                    Uri uri = Uri.parse(url);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/appetizerandroid")));
                    }
                }else{
                    Toast.makeText(context,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frag_home_iv_insta :
                if(instagramUrl != "") {
                    Log.e("urlInsta", "" + instagramUrl);
                    String url = instagramUrl;
                    Uri uri = Uri.parse(url);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/appetizerandroid")));
                    }
                }else{
                    Toast.makeText(context,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frag_home_iv_twitter :
                if(twitterUrl != "") {
                    Log.e("urlTwitter", "" + twitterUrl);
                    String url = twitterUrl;
                    Uri uri = Uri.parse(url);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/appetizerandroid")));
                    }
                }else{
                    Toast.makeText(context,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frag_home_ll_live :
                // The live area acts only when the reply set liveStatus to 1; otherwise a tap does
                // nothing.
                if (liveStatus == 1) {
                    Intent intent = new Intent(context, LiveChannelActivity.class);
                    intent.putExtra("type",liveType);
                    intent.putExtra("url",liveURL);
                    startActivity(intent);
                }
                break;
            default: break;
        }
    }

    @Override
    public void showProgress() {
        // hideProgress dismisses this same dialog field, so showProgress must have run before it.
        alertDialogLoder = AppUtil.showLoaderDialog(getActivity(),false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void setDataToRecyclerView(String response) {
        Log.e("responseHome",response);
        try {
            // The body must be an object with a "response" object inside. Only this parse and
            // lookup can raise the JSONException caught below; the opt* calls never throw.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("response");
            // optString returns "" for a missing key, so a missing URL and an empty one both hide
            // the icon. Each of the four services is handled the same way.
            if (!jsonObject.optString("facebookURL").equalsIgnoreCase("")) {
                ivfb.setVisibility(View.VISIBLE);
                facebookUrl = jsonObject.optString("facebookURL");
            } else {
                ivfb.setVisibility(View.GONE);
            }

            if (!jsonObject.optString("youtubeURL").equalsIgnoreCase("")) {
                ivYoutube.setVisibility(View.VISIBLE);
                youtubeUrl = jsonObject.optString("youtubeURL");
            } else {
                ivYoutube.setVisibility(View.GONE);
            }

            if (!jsonObject.optString("instagramURL").equalsIgnoreCase("")) {
                ivInsta.setVisibility(View.VISIBLE);
                instagramUrl = jsonObject.optString("instagramURL");
            } else {
                ivInsta.setVisibility(View.GONE);
            }

            if (!jsonObject.optString("twitterURL").equalsIgnoreCase("")) {
                ivTwitter.setVisibility(View.VISIBLE);
                twitterUrl = jsonObject.optString("twitterURL");
            } else {
                ivTwitter.setVisibility(View.GONE);
            }
            // Only the first liveChannel entry is read. A missing or empty array reads as an empty
            // entry, so the live area is hidden and the banners and events still load.
            JSONArray jsonArray = jsonObject.optJSONArray("liveChannel");
            JSONObject channel = jsonArray == null ? null : jsonArray.optJSONObject(0);
            if (channel == null) {
                channel = new JSONObject();
            }
            // optInt returns 0 for a missing key, which leaves the live area hidden.
            liveStatus = channel.optInt("liveStatus");
            if (liveStatus == 1) {
                llLive.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the live area's space in the layout, unlike the social icons,
                // which use GONE and collapse.
                llLive.setVisibility(View.INVISIBLE);
            }
            liveType = channel.optString("liveType");
            liveURL = channel.optString("liveURL");
            setViewPager(jsonObject.optJSONArray("bannerList"));
            JSONArray jsonArray1 = jsonObject.optJSONArray("latestEvents");
            // The latestEvents array goes to the adapter as it is; its entries are read only
            // there.
            HomeEventAdapter homeEventAdapter = new HomeEventAdapter(context,jsonArray1);
            recyclerView.setAdapter(homeEventAdapter);
            // With nested scrolling off, the list scrolls with its parent instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);
        } catch (JSONException e) {
            // On a parse failure the views keep whatever state they had before, and the URL fields
            // are not touched.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponseFailure(Throwable t) {
        // A failure is only logged; no message is shown on screen.
        Log.e("Error",""+t);
    }

    private void setViewPager (JSONArray jsonArray) {
        // Each banner's bannerImage is collected into imagList. An entry missing bannerId or
        // bannerImage throws, is left out of the list, and the loop goes on to the next entry.
        imagList = new ArrayList<>();
        imagList.clear();
        for (int i=0; i<jsonArray.length();i++) {
            try {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                // The result is discarded; the call only makes an entry without bannerId throw, so
                // that entry is skipped.
                jsonObj.getString("bannerId");
                String bannerImage = jsonObj.getString("bannerImage");
                imagList.add(bannerImage);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The pager adapter gets the raw array rather than imagList, so entries skipped above
        // still reach the pager.
        ViewPagerMultipleViewAdapter viewPagerAdapter = new ViewPagerMultipleViewAdapter(getActivity(),jsonArray);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Shows the option menu as a popup anchored to the given view. The themed wrapper applies
     * PopupMenuStyle, and the two handled items open FeedBackActivity or ContactActivity. The
     * listener returns true for every item, which marks each click as handled.
     */
    public void showPopupMenu (View view) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this.context, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(ctw, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.option_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_feedback) {
                    Intent intent = new Intent (context,FeedBackActivity.class);
                    startActivity(intent);
                } else if (menuItem.getItemId() == R.id.menu_contact) {
                    Intent intent = new Intent (context,ContactActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
