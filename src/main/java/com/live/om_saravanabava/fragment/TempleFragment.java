/*
 * Loads the temple list from the server and shows it in a vertical list under a toolbar titled
 * with the temple string. onCreateView wires up the widgets, then creates a TemplePresenter with
 * the activity and this fragment as its TempleFragmentView, and asks it for data. Results come
 * back through the view callbacks below. The adapter is attached only when a successful response
 * arrives, so the list is empty until then.
 */
package com.live.om_saravanabava.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.TempleAdapter;
import com.live.om_saravanabava.interfaceMainView.TempleFragmentView;
import com.live.om_saravanabava.presenter.TemplePresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TempleFragment extends Fragment implements TempleFragmentView, View.OnClickListener {

    private Context context = null;
    private TextView tvToolbar = null;
    private RecyclerView rvTemple = null;
    private ImageView ivOptionMenu = null;
    /**
     * Created in showProgress and dismissed in hideProgress, so hideProgress needs an earlier
     * showProgress call.
     */
    private AlertDialog alertDialogLoder = null;

    private TemplePresenter templePresenter = null;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_temple, container, false);
        // Widgets are set up before the request so that rvTemple already has its layout manager
        // when the response sets the adapter.
        initWidgets(rootView);
        templePresenter = new TemplePresenter(getActivity(), this);
        templePresenter.requestDataFromServer();
        return rootView;
    }

    private void initWidgets(View rootView) {
        tvToolbar = (TextView) rootView.findViewById(R.id.tv_toolbar);
        tvToolbar.setText(context.getResources().getText(R.string.temple));
        ivOptionMenu = (ImageView) rootView.findViewById(R.id.iv_option_menu);
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);

        rvTemple = (RecyclerView) rootView.findViewById(R.id.frag_temple_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvTemple.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showProgress() {
        alertDialogLoder = AppUtil.showLoaderDialog(getActivity(),false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void getDataOnServer(String response) {
        Log.e("responseTemple",response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean returns false when status is missing or not a boolean, so such a response
            // takes the toast branch.
            boolean status = jsonObject.optBoolean("status");
            String message = jsonObject.optString("message");
            if (status == true){
                // Example: {"status":true,"response":{"templeList":[...]}} puts the templeList
                // array into a new TempleAdapter, while {"status":false,"message":"x"} shows a
                // toast reading x.
                JSONObject jsonObject2 = jsonObject.optJSONObject("response");
                JSONArray jsonArray = jsonObject2.optJSONArray("templeList");

                TempleAdapter templeAdapter = new TempleAdapter(context,jsonArray);
                rvTemple.setAdapter(templeAdapter);

            }else {
                Toast.makeText(context,""+message,Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // Response text that is not a JSON object ends up here and is only logged, so neither
            // the list nor the toast changes.
            Log.e("JSONException",""+e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        // Failures are only logged, and nothing is shown to the user.
        Log.e("Error",""+throwable);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_option_menu){
            // Only the option menu icon has this fragment as its click listener, and its click
            // hands the host activity to AppUtil.showOptionMenuDialog.
            AppUtil.showOptionMenuDialog(getActivity());
        }
    }
}
