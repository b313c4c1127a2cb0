/*
 * Supplies tab fragments from one JSON response. Each tab position maps to a list in that response
 * and a fragment type: 0 watchList to WatchFragment, 1 readList to ReadFragment, 2 listenList to
 * ListenFragment, 3 meetList to MeetFragment, 4 viewList to ViewFragment. The chosen list is
 * serialized to JSON text and handed to its fragment through Bundle arguments, so the fragment
 * receives a string to parse rather than the array itself.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.om_saravanabava.fragment.ListenFragment;
import com.live.om_saravanabava.fragment.MeetFragment;
import com.live.om_saravanabava.fragment.ReadFragment;
import com.live.om_saravanabava.fragment.ViewFragment;
import com.live.om_saravanabava.fragment.WatchFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewPagerFollowAdapter extends FragmentPagerAdapter {
    private Context context;
    private int numOfTabs;
    private JSONObject objectResponse=null;

    /**
     * getCount reports numOfTabs as given, independent of the five positions getItem can fill, and
     * the context here only shows toasts.
     */
    public ViewPagerFollowAdapter(FragmentManager fm, Context context, int numOfTabs,JSONObject objectResponse) {
        super(fm);
        this.context = context;
        this.numOfTabs = numOfTabs;
        this.objectResponse=objectResponse;
    }

    /**
     * Positions 5 and above yield null.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
        // FragmentManager, so each tab's arguments are fixed when it is first created.
        switch (position) {
            case 0:
                try {
                    JSONArray jsonArray = objectResponse.optJSONArray("watchList");
                    if (jsonArray == null) {
                        // A missing list shows as an empty one under its own tab, after a toast.
                        Toast.makeText(context,"Data is Null",Toast.LENGTH_SHORT).show();
                        jsonArray = new JSONArray();
                    }
                    Bundle bundle = new Bundle();
                    // Each fragment type gets its array under its own key: "date" here, then
                    // "dateRead", "dateListen", "dateMeet" and "dateView" for the other tabs. An
                    // absent list arrives as the text [].
                    bundle.putString("date", jsonArray.toString());
                    WatchFragment upload_fragment_cpg = new WatchFragment();
                    // Arguments set before the fragment is returned are kept by the framework, so
                    // they are available again if the fragment is recreated.
                    upload_fragment_cpg .setArguments(bundle);
                    return upload_fragment_cpg;
                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }
            case 1:
                try {
                    // Same steps as position 0, for the read tab.
                    JSONArray jsonArray = objectResponse.optJSONArray("readList");
                    if (jsonArray == null) {
                        Toast.makeText(context,"Data is Null",Toast.LENGTH_SHORT).show();
                        jsonArray = new JSONArray();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dateRead", jsonArray.toString());
                    ReadFragment upload_fragment_cpg = new ReadFragment();
                    upload_fragment_cpg.setArguments(bundle);
                    return upload_fragment_cpg;
                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }
            case 2:
                try {
                    // Listen tab, built the same way from listenList.
                    JSONArray jsonArray = objectResponse.optJSONArray("listenList");
                    if (jsonArray == null) {
                        Toast.makeText(context,"Data is Null",Toast.LENGTH_SHORT).show();
                        jsonArray = new JSONArray();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dateListen", jsonArray.toString());
                    ListenFragment upload_fragment_failed_cpg = new ListenFragment();
                    upload_fragment_failed_cpg.setArguments(bundle);
                    return upload_fragment_failed_cpg;
                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }
            case 3:
                try {
                    // Meet tab, from meetList.
                    JSONArray jsonArray = objectResponse.optJSONArray("meetList");
                    if (jsonArray == null) {
                        Toast.makeText(context,"Data is Null",Toast.LENGTH_SHORT).show();
                        jsonArray = new JSONArray();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dateMeet", jsonArray.toString());
                    MeetFragment upload_fragment_going_cpg = new MeetFragment ();
                    upload_fragment_going_cpg.setArguments(bundle);
                    return upload_fragment_going_cpg;
                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }
            case 4:
                try {
                    // View tab, from viewList.
                    JSONArray jsonArray = objectResponse.optJSONArray("viewList");
                    if (jsonArray == null) {
                        Toast.makeText(context,"Data is Null",Toast.LENGTH_SHORT).show();
                        jsonArray = new JSONArray();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("dateView", jsonArray.toString());
                    ViewFragment upload_fragment_view_cpg = new ViewFragment();
                    upload_fragment_view_cpg.setArguments(bundle);
                    return upload_fragment_view_cpg;
                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }

            default:
                return null;

        }

    }

    @Override
    public int getCount() {
        // The pager requests positions 0 to numOfTabs - 1 only, so with a value below five the
        // later tabs are never built.
        return numOfTabs;
    }
}
