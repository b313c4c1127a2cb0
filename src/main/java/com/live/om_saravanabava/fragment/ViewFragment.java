/*
 * Shows the view entries from the fragment arguments in a two-column grid. onCreate parses the
 * "dateView" string into a JSONArray. onCreateView inflates the shared list layout and builds
 * ViewAdapter from that array, so the parsed array must exist before the view is created.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.ViewAdapter;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;

public class ViewFragment extends Fragment {

    private Context context = null;
    private RecyclerView recyclerView = null;

    /**
     * Holds the parsed "dateView" array and stays null when that text is not a valid JSON array.
     */
    private JSONArray jsonArrayRead = null;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        String dateView = getArguments().getString("dateView");
        try {
            jsonArrayRead = new JSONArray(dateView);
            Log.e("jsonArrayView","" + jsonArrayRead);
        } catch (Exception e) {
            Log.e("ExceptionFrag","" + e);
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.follow_sub_fragment, container, false);
        initWidgets(rootView);
        return rootView;
    }

    private void initWidgets(View rootView){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.frag_follow_sub_recyclerView);
        // Two columns laid out vertically, so entry n lands in row n / 2; for example, entry 5
        // sits in row 2, second column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);

        ViewAdapter viewAdapter= new ViewAdapter(getActivity(),jsonArrayRead);
        recyclerView.setAdapter(viewAdapter);
        // Disables nested scrolling so the grid does not share scroll gestures with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
