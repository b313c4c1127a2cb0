/*
 * Shows one news item in detail. onCreate reads the "newsId" extra and passes it as a string to
 * NewsDetailPresenter, which calls back through the NewsReadDetailView methods. showProgress and
 * hideProgress bracket the request, and getResponse parses the JSON reply. When the reply's status
 * is true, updateUI fills in the title, description, image and formatted date; a false status
 * shows the server message as a toast.
 */
package com.live.om_saravanabava.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.live.om_saravanabava.interfaceMainView.NewsReadDetailView;
import com.live.om_saravanabava.presenter.NewsDetailPresenter;
import com.live.om_saravanabava.utils.AppUtil;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsReadDetailActivity extends AppCompatActivity implements NewsReadDetailView, View.OnClickListener {

    private Activity activity = this;
    private ImageView ivBack = null, ivNewsImage = null, ivShare = null;
    private TextView tvToolbar = null, tvNewsName = null, tvNewsDate = null, tvDescription = null;
    private NewsDetailPresenter newsDetailPresenter = null;
    private AlertDialog alertDialogLoder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_read_detail);
        initWidgets();
        // A missing extra yields 0, which is still sent to the presenter as "0".
        int newsId = getIntent().getIntExtra("newsId", 0);
        String newsIndex = String.valueOf(newsId);
        newsDetailPresenter = new NewsDetailPresenter(activity, this);
        newsDetailPresenter.requestDataFromServer(newsIndex, 0);
    }

    private void initWidgets() {

        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        ivShare = findViewById(R.id.iv_option_menu);
        // INVISIBLE keeps the share icon's space in the toolbar while hiding it, and onClick has
        // no case for its id.
        ivShare.setVisibility(View.INVISIBLE);
        ivShare.setImageDrawable(getResources().getDrawable(R.drawable.share));
        ivShare.setOnClickListener(this);

        tvToolbar = findViewById(R.id.tv_toolbar);
        tvToolbar.setText(activity.getResources().getString(R.string.read));

        tvNewsName = findViewById(R.id.act_read_detail_news_name);
        tvNewsDate = findViewById(R.id.act_read_detail_news_date);
        tvDescription = findViewById(R.id.act_read_detail_news_description);
        ivNewsImage = findViewById(R.id.act_read_detail_news_image);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }

    }

    @Override
    public void showProgress() {

        // Each call builds a new dialog and keeps only the latest in alertDialogLoder, which is
        // the one hideProgress dismisses.
        alertDialogLoder = AppUtil.showLoaderDialog(activity, false);
        alertDialogLoder.show();
    }

    @Override
    public void hideProgress() {
        alertDialogLoder.dismiss();
    }

    @Override
    public void getResponse(String response) {

        Log.e("responseDetail", response);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);

            // optBoolean gives false when status is missing or not a boolean, so such a reply
            // takes the toast path. A JSONException can arise only from the constructor above,
            // when the text is not a JSON object.
            boolean status = jsonObject.optBoolean("status");
            String message = jsonObject.optString("message");

            if (status) {
                JSONObject dataJsonObject = jsonObject.optJSONObject("response");
                updateUI(dataJsonObject);
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException jsone) {
            Log.e("JSONException", "" + jsone);
        }

    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        Log.e("ErrorNews", "" + throwable);
    }

    private void updateUI(JSONObject jsonObject) {
        // optString returns an empty string for a missing key, so absent fields show as blank text
        // rather than failing.
        String newsName = jsonObject.optString("newsName");
        String newsDescription = jsonObject.optString("newsDescription");
        String newsImage = jsonObject.optString("newsImage");
        String newsCreatedDate = jsonObject.optString("newsCreatedDate");

        tvNewsName.setText(newsName);
        tvDescription.setText(newsDescription);
        try {
            // The image is scaled to 1080 by 700 pixels, and a failed load shows the launcher
            // icon. If building the request itself throws, the launcher icon is loaded directly
            // instead.
            Picasso.get().load(newsImage).resize(1080, 700).error(R.mipmap.ic_launcher).into(ivNewsImage);
        } catch (Exception e) {
            Picasso.get().load(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(ivNewsImage);
        }

        try {
            // The input is parsed as year-month-day hour:minute:second in the default locale and
            // shown as a two-digit day, an English short month and a four-digit year. An
            // unparseable or empty value is only logged, and the date view keeps its earlier text.
            DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String inputDateStr = newsCreatedDate;
            Date date = inputFormat.parse(inputDateStr);
            String outputDateStr = outputFormat.format(date);
            tvNewsDate.setText(outputDateStr);
        } catch (Exception e) {
            Log.e("ExceptionDate", "" + e);
        }

    }

}
