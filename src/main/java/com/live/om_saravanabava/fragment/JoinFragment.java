/*
 * Shows the join screen: a toolbar title, the shared option-menu icon and a vertical list. The
 * list's rows come entirely from JoinAdapter, which is built from the context alone with no data
 * passed in. Only the option icon reacts to taps, and it opens the AppUtil option dialog.
 */
package com.live.om_saravanabava.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.om_saravanabava.adapter.JoinAdapter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

public class JoinFragment extends Fragment implements View.OnClickListener {

    private Context context = null;
    private TextView tvToolbar = null;
    private RecyclerView rvJoin = null;
    private ImageView ivOptionMenu = null;
    private AlertDialog alertDialogLoder = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initWidgets can read this context for the title
        // and the list.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join, container, false);
        initWidgets(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWidgets (View view) {
        tvToolbar = view.findViewById(R.id.tv_toolbar);
        // The title is read through the context saved in onCreate, so a null context would fail
        // here.
        tvToolbar.setText(context.getResources().getText(R.string.join));
        ivOptionMenu = (ImageView)view.findViewById(R.id.iv_option_menu);
        ivOptionMenu.setVisibility(View.VISIBLE);
        ivOptionMenu.setOnClickListener(this);
        rvJoin = view.findViewById(R.id.frag_join_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        rvJoin.setLayoutManager(layoutManager);
        // The adapter gets only the context, so the rows shown are decided inside JoinAdapter.
        JoinAdapter joinAdapter = new JoinAdapter(context);
        rvJoin.setAdapter(joinAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the option icon registers this listener, so any other id is ignored.
        if (view.getId() == R.id.iv_option_menu) {
            AppUtil.showOptionMenuDialog(getActivity());
        }
    }
}
