/*
 * Shows the charity list screen. onCreateView sets up the widgets and then creates a
 * DonatePresenter with this fragment as its view and asks it for data. As a DonateFragmentView,
 * the fragment shows or dismisses a loader dialog, logs failures, and turns the JSON reply into a
 * DonateAdapter on the RecyclerView. When the reply's boolean status is true, the charityList
 * array inside the response object feeds the adapter; otherwise its message appears in a toast.
 * The toolbar menu icon opens the shared option menu dialog.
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

import com.live.om_saravanabava.adapter.DonateAdapter;
import com.live.om_saravanabava.constant.KeyConstant;
import com.live.om_saravanabava.interfaceMainView.DonateFragmentView;
import com.live.om_saravanabava.presenter.DonatePresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonateFragment extends Fragment implements DonateFragmentView, View.OnClickListener {

    private Context context = null;
    private TextView tvToolbar = null;
    private RecyclerView rvDonate = null;
    private ImageView ivOptionMenu = null;
    private AlertDialog alertDialogLoder = null;
    private DonatePresenter donatePresenter = null;

    public DonateFragment() {
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is cached here because initWidgets and the adapter both need it; the
        // fragment is already attached when onCreate runs.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_donate, container, false);

        // Widgets come first so that rvDonate and its layout manager exist before a reply can
        // attach an adapter.
        initWidgets(view);
        // A new presenter and request are made on each onCreateView, so rebuilding the view, as on
        // a return from the back stack, fetches the list again.
        donatePresenter = new DonatePresenter(getActivity(), this);
        donatePresenter.requestDataFromServer();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWidgets(View view) {
        tvToolbar = (TextView) view.findViewById(R.id.tv_toolbar);
        tvToolbar.setText(context.getResources().getText(R.string.donate));
        ivOptionMenu = (ImageView) view.findViewById(R.id.iv_option_menu);
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);
        rvDonate = (RecyclerView) view.findViewById(R.id.frag_donate_rv);
        LinearLayoutManager lLayout = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        rvDonate.setLayoutManager(lLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_option_menu:
                AppUtil.showOptionMenuDialog(getActivity());
                break;
        }
    }

    @Override
    public void showProgress() {
        // Each call builds a new dialog and overwrites the field, so hideProgress dismisses the
        // most recent one.
        alertDialogLoder = AppUtil.showLoaderDialog(getActivity(), false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void getDataOnServer(String response) {
        Log.e("responseDonate", response);
        try {
            JSONObject jobject = new JSONObject(response);
            // optBoolean gives false when the key is missing or is not boolean-like, so a
            // malformed reply goes to the toast branch instead of throwing.
            boolean status = jobject.optBoolean(KeyConstant.KEY_STATUS);
            String message = jobject.optString(KeyConstant.KEY_MESSAGE);
            if (status) {
                JSONObject jresponse = jobject.optJSONObject(KeyConstant.KEY_RESPONSE);
                JSONArray jcharityList = jresponse.optJSONArray(KeyConstant.KEY_CHARITY_LIST);
                DonateAdapter donateAdapter = new DonateAdapter(context, jcharityList);
                rvDonate.setAdapter(donateAdapter);
            } else {
                // optString returns an empty string when message is absent, so the toast can be
                // blank.
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Of the calls in the try block, only the JSONObject constructor throws; if the reply
            // is not a JSON object the error is logged and no adapter is set.
            Log.e("JSONException", ""+e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        // Failures are only logged; the user sees no message.
        Log.e("Error", ""+throwable);
    }
}
