/*
 * Shows one contact address, email and phone number fetched from the server, with a map marker at
 * its coordinates, and offers email and call actions. onCreate binds the views and asks
 * ContactActivityPresenter for the data. The presenter reports back through the
 * ContactActivityView callbacks showProgress, hideProgress, setResponse and onResponseFailure.
 * setResponse parses the JSON into fields, fills the text views and only then requests the map.
 * onMapReady reads the stored coordinates, so the order parse, then getMapAsync, then onMapReady
 * keeps the marker on the parsed location.
 */
package com.live.om_saravanabava.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.live.om_saravanabava.interfaceMainView.ContactActivityView;
import com.live.om_saravanabava.presenter.ContactActivityPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own back icon and rows and as the map-ready callback, so one
 * onClick switch routes all taps by view id.
 */
public class ContactActivity extends AppCompatActivity implements
        ContactActivityView, View.OnClickListener, OnMapReadyCallback {

    private Activity activity = this;
    private TextView tvToolBar = null;
    private TextView tvLocation = null;
    private TextView tvEmail = null;
    private TextView tvCall = null;
    private ImageView ivBack = null;
    private LinearLayout llEmail = null;
    private LinearLayout llLocation = null;
    private LinearLayout llCall = null;

    private ContactActivityPresenter contactActivityPresenter = null;
    private AlertDialog alertDialogLoder = null;
    private GoogleMap mMap;
    /**
     * Both start at 0.0 and are overwritten in setResponse before getMapAsync is called, so
     * onMapReady never runs with these defaults.
     */
    private double contactLatitude = 0.0;
    private double contactLongitude = 0.0;

    /**
     * Filled from the response object in setResponse and used only to build the displayed texts
     * there.
     */
    private String contactNumber = null;
    private String contactPostcode = null;
    private String contactLocation = null;
    private String contactEmailId = null;
    private String contactDoorNo = null;
    private String contactStreetName = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Views must be bound before the presenter is asked for data, because setResponse writes
        // into tvLocation, tvEmail and tvCall.
        initWidgets();
        // The presenter gets this activity both as its context and as the view it reports back to.
        contactActivityPresenter = new ContactActivityPresenter(activity, this);
        contactActivityPresenter.requestDataFromServer();
    }

    private void initWidgets() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        tvToolBar = (TextView) findViewById(R.id.tv_toolbar);
        tvToolBar.setText(getResources().getString(R.string.contact_us));

        llLocation = (LinearLayout) findViewById(R.id.act_contact_ll_location);
        llLocation.setOnClickListener(this);
        llEmail = (LinearLayout) findViewById(R.id.act_contact_ll_email);
        llEmail.setOnClickListener(this);
        llCall = (LinearLayout) findViewById(R.id.act_contact_ll_call);
        llCall.setOnClickListener(this);

        tvLocation = (TextView) findViewById(R.id.act_cont_tv_location);
        tvEmail = (TextView) findViewById(R.id.act_cont_tv_email);
        tvCall = (TextView) findViewById(R.id.act_cont_tv_call);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.act_contact_ll_email:

                // The recipient comes from a string resource rather than the parsed
                // contactEmailId; the chooser lets the user pick which app sends it.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email_address_contact)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                intent.putExtra(Intent.EXTRA_TEXT, "mail body");
                startActivity(Intent.createChooser(intent, ""));
                break;

            case R.id.act_contact_ll_call:

                // CALL_PHONE is a runtime permission; when it is missing this tap only shows the
                // request with code 111, and a later tap after granting places the call.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 111);

                } else {

                    // ACTION_CALL starts the call directly without the dialer asking first, which
                    // is why the permission check above is needed.
                    Intent callInten = new Intent(Intent.ACTION_CALL);
                    callInten.setData(Uri.parse("tel:01234567890"));
                    startActivity(callInten);
                }

                break;
        }
    }

    @Override
    public void showProgress() {

        // Each call creates a new dialog and keeps only the latest in alertDialogLoder, which
        // hideProgress then dismisses.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        // Relies on showProgress having run first; alertDialogLoder is null until then.
        alertDialogLoder.dismiss();
    }

    @Override
    public void setResponse(String response) {

        Log.e("feedContact", response);

        try {

            JSONObject object = new JSONObject(response);

            // optBoolean yields false when "status" is missing or not a boolean, so such a body
            // takes the toast branch. optString yields "" for a missing message.
            boolean status = object.optBoolean("status");
            String message = object.optString("message");

            if (status) {

                // optJSONObject yields null when "response" is absent or not an object; the reads
                // below need it present.
                JSONObject jsonObjectResponse = object.optJSONObject("response");

                contactNumber = jsonObjectResponse.optString("contactNumber");
                contactEmailId = jsonObjectResponse.optString("contactEmailId");
                contactDoorNo = jsonObjectResponse.optString("contactDoorNo");
                contactStreetName = jsonObjectResponse.optString("contactStreetName");
                contactLocation = jsonObjectResponse.optString("contactLocation");
                contactPostcode = jsonObjectResponse.optString("contactPostcode");

                Log.e("contactLatitude", jsonObjectResponse.optString("contactLatitude"));
                Log.e("contactLongitude", jsonObjectResponse.optString("contactLongitude"));

                Log.e("After Parse", "parse");

                // The coordinates arrive as strings and optString gives "" for a missing key. They
                // are parsed before the map is requested; one that is not a number ends the
                // handling in the catch below, before any field or the map is set.
                contactLatitude = Double.parseDouble(jsonObjectResponse.optString("contactLatitude"));
                contactLongitude = Double.parseDouble(jsonObjectResponse.optString("contactLongitude"));

                Log.e("contactLatitude", "" + contactLatitude);
                Log.e("contactLongitude", "" + contactLongitude);

                // Builds "door street location,postcode", e.g. "12 Main Road Town,600001"; a
                // missing part leaves an empty gap between the spaces.
                tvLocation.setText(contactDoorNo + " " + contactStreetName + " " + contactLocation + "," + contactPostcode);
                tvEmail.setText("" + contactEmailId);
                tvCall.setText("" + contactNumber);

                // The fragment comes from the layout; getMapAsync later calls onMapReady on this
                // activity, by which point the coordinates are already stored.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                mapFragment.getMapAsync(this);

            } else {

                Toast.makeText(activity, "" + message, Toast.LENGTH_LONG).show();
            }

        } catch (JSONException | NumberFormatException e) {
            // Catches both malformed JSON and non-numeric coordinates; either is only logged, and
            // the screen keeps its previous texts.
            Log.e("JSONException", "" + e);
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {

        Log.e("responseError", "" + throwable);
        // Transport failures show the throwable's text directly to the user.
        Toast.makeText(activity, "" + throwable, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Places one marker at the stored coordinates and animates the camera there at zoom level
        // 15.
        LatLng sydney = new LatLng(contactLatitude, contactLongitude);
        mMap.addMarker(new MarkerOptions().position(sydney));
        mMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(sydney.latitude, sydney.longitude)
                        , 15));
    }
}
