/*
 * Collects a name, email, mobile number and message, checks them, and sends them to the server
 * through FeedBackActivityPresenter. Nothing is requested in onCreate. A tap on the submit view
 * runs checkValidation, and only when it passes are the four texts sent. The presenter answers
 * through the FeedBackView callbacks. getResponse shows the server message and clears the form
 * when the server reports success.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.live.om_saravanabava.interfaceMainView.FeedBackView;
import com.live.om_saravanabava.presenter.FeedBackActivityPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity implements FeedBackView, View.OnClickListener {

    private Activity activity = this;
    private TextView tvToolbar = null;
    private TextView tvSubmit = null;

    private EditText etDeveName = null;
    private EditText etEmail = null;
    private EditText etMobile = null;
    private EditText etSms = null;

    private ImageView ivBack = null;

    private AlertDialog alertDialogLoder = null;
    private FeedBackActivityPresenter feedBackActivityPresenter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initWidgets();

        // Created once and reused for every submit; no request is made until the user taps submit.
        feedBackActivityPresenter = new FeedBackActivityPresenter(activity, this);

    }

    private void initWidgets() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        tvToolbar = (TextView) findViewById(R.id.tv_toolbar);
        tvToolbar.setText(activity.getResources().getString(R.string.feedback));

        etDeveName = (EditText) findViewById(R.id.act_feedback_deve_name);
        etEmail = (EditText) findViewById(R.id.act_feedback_email);
        etMobile = (EditText) findViewById(R.id.act_feedback_phone);
        etSms = (EditText) findViewById(R.id.act_feedback_message);

        tvSubmit = (TextView) findViewById(R.id.act_feedback_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        // A new dialog is built on each call; hideProgress dismisses the one stored here.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having run first, since alertDialogLoder starts null.
        alertDialogLoder.dismiss();
    }

    @Override
    public void getResponse(String response) {

        Log.e("feedBack", response);

        try {

            JSONObject object = new JSONObject(response);
            // optBoolean gives false for a missing or non-boolean "status", so such a reply keeps
            // the fields; a missing message shows as an empty toast.
            boolean status = object.optBoolean("status");
            String message = object.optString("message");
            // The message is shown whatever "status" holds, as long as the body parses as JSON.
            Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();

            // The fields are cleared only when the server took the feedback. Otherwise the entries
            // stay, so the user can resubmit.
            if (status) {
                etDeveName.getText().clear();
                etEmail.getText().clear();
                etMobile.getText().clear();
                etSms.getText().clear();
            }

        } catch (JSONException e) {
            // A body that is not JSON is only logged: no toast is shown and the entries stay.
            Log.e("JSONException", "" + e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {

        Log.e("responseError", "" + throwable);
        // Network or transport failures show the throwable's text in a long toast.
        Toast.makeText(activity, "" + throwable, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks the fields in a fixed order and returns at the first failure, so each tap shows at
     * most one short toast. equalsIgnoreCase("") is true only for empty text, so a field of spaces
     * passes. The mobile check counts characters, not digits: "98765 4321" is 10 characters and
     * passes, while "+919876543210" has 13 and fails.
     */
    private boolean checkValidation() {

        if (etDeveName.getText().toString().equalsIgnoreCase("")) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_deve_name), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etEmail.getText().toString().equalsIgnoreCase("")) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_deve_email), Toast.LENGTH_SHORT).show();
            return false;

        } else if (!AppUtil.isEmailValid(etEmail.getText().toString())) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_valid_deve_email), Toast.LENGTH_SHORT).show();
            return false;

        } else if (etMobile.getText().toString().equalsIgnoreCase("")) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_enter_mobile), Toast.LENGTH_SHORT).show();
            return false;
        } else if (etMobile.getText().toString().length() != 10) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_enter_valid_mobile), Toast.LENGTH_SHORT).show();
            return false;

        } else if (etSms.getText().toString().equalsIgnoreCase("")) {

            Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_enter_sms), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.act_feedback_submit:

                // Values are read after validation passes and are sent exactly as typed, without
                // trimming.
                if (checkValidation()) {

                    String deveName = etDeveName.getText().toString();
                    String email = etEmail.getText().toString();
                    String mobile = etMobile.getText().toString();
                    String sms = etSms.getText().toString();

                    feedBackActivityPresenter.requestDataFromServer(deveName, email, mobile, sms);
                }

                break;

            case R.id.iv_back:
                // Closes the screen; any unsent entries are discarded.
                finish();
                break;
        }
    }
}
