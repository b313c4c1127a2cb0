/*
 * Shows a vertical list of meet entries passed in through the fragment arguments. onCreate parses
 * the "dateMeet" argument string into a JSONArray, and onCreateView then inflates the shared list
 * layout and builds MeetAdapter from that array. The fragment lifecycle runs onCreate before
 * onCreateView, so the array is ready when the adapter is built.
 */
package com.live.om_saravanabava.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.MeetAdapter;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;

public class MeetFragment extends Fragment {

    private Context context = null;
    private RecyclerView recyclerView = null;

    /**
     * Stays null if the argument text does not parse as a JSON array, and MeetAdapter is then
     * built with null.
     */
    private JSONArray jsonArrayListen = null;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        String dateMeet = getArguments().getString("dateMeet");
        // A parse failure is caught and logged, so onCreate still completes and the array stays
        // null.
        try {
            jsonArrayListen = new JSONArray(dateMeet);
            Log.e("jsonArrayMeetData","" + jsonArrayListen);
        } catch (Exception e) {
            Log.e("ExceptionFrag","" + e);
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.follow_sub_fragment,container,false);
        initWidgets(rootView);
        return rootView;
    }
    
    private void initWidgets(View rootView){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.frag_follow_sub_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        MeetAdapter meetAdapter= new MeetAdapter(getActivity(),jsonArrayListen);
        recyclerView.setAdapter(meetAdapter);
        // Turns off nested scrolling so scroll gestures are not shared with an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
