/*
 * Static helpers shared by the app's screens: email and network checks, soft-keyboard control, and
 * builders for several dialogs. Each dialog builder inflates an app layout, wires click listeners
 * that dismiss the dialog, and shows the dialog at once. showLoaderDialog is the exception: it
 * returns an unshown dialog, and the caller shows and dismisses it. showNoInternetDialog calls
 * isNetworkAvailable again on each retry tap. Both it and showOptionMenuDialog start other
 * activities from their listeners.
 */
package com.live.om_saravanabava.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.live.om_saravanabava.activity.ContactActivity;
import com.live.om_saravanabava.activity.FeedBackActivity;
import com.live.om_saravanabava.activity.SplashActivity;
import com.dravano.live.om_saravanabava.R;

import dmax.dialog.SpotsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AppUtil {
    private static int widthPixels;

    /**
     * Returns false for null or empty input without running the regex. Otherwise the whole
     * sequence must match the platform EMAIL_ADDRESS pattern, so text with surrounding spaces
     * fails.
     */
    public static boolean isEmailValid(CharSequence email) {
        if (TextUtils.isEmpty(email))
            return false;
        else
            return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Runs the same check as isEmailValid and gives the same result for every input.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The context must be an Activity, because it is cast before use. Nothing happens when no view
     * in the activity has focus, since the window token the keyboard is hidden from comes from the
     * focused view.
     */
    public static void hideSoftKeyboard(Context context) {
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Works like hideSoftKeyboard but takes the token from the dialog's focused view, because a
     * dialog has its own window. The context must still be an Activity for the cast to succeed.
     */
    public static void hideSoftKeyboardDialog(Context context, Dialog dialog) {
        Activity activity = (Activity) context;
        if (dialog.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Toggles the input method rather than setting a fixed state, passing SHOW_FORCED as the show
     * flag and HIDE_IMPLICIT_ONLY as the hide flag.
     */
    public static void showSoftKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Shows a title-less message with a single OK text that dismisses it.
     */
    public static void showCommonPopup(final Context context, String content) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing; the OK listener is the only
        // way to close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.common_popup);
        TextView tv_content = dialog.findViewById(R.id.popup_content);
        // Concatenating with "" turns a null content into the visible text "null" instead of
        // failing.
        tv_content.setText("" + content);
        TextView tv_ok = dialog.findViewById(R.id.popup_content_description);
        tv_ok.setText("" + context.getResources().getString(R.string.ok));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Parses against "yyyy-MM-dd HH:mm:ss" only to log the input and any ParseException. The
     * parsed value is discarded, so the returned string is always the argument exactly as given.
     */
    public static String getDate(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.e("LOCAL TIME>>", ">>" + date);
            dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ParseException", e.getMessage());
        }

        return date;
    }

    /**
     * Builds a SpotsDialog with the Custom style and a transparent window background but does not
     * show it. The caller calls show() and later dismiss() on the returned dialog.
     */
    public static AlertDialog showLoaderDialog(Context context, boolean isCancelable) {

        AlertDialog mDialog = new SpotsDialog(context, R.style.Custom);

        mDialog.setCancelable(isCancelable);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return mDialog;
    }

    public static void showNoInternetDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, and its cancel text is hidden below, so the dialog stays up until a
        // retry finds a network.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet_dialog);
        TextView tv_no_internet = (TextView) dialog.findViewById(R.id.popup_content);
        TextView tv_check_internet = (TextView) dialog.findViewById(R.id.popup_content_description);
        tv_check_internet.setVisibility(View.VISIBLE);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.popup_no_btn);
        TextView tv_retry = (TextView) dialog.findViewById(R.id.popup_yes_btn);
        tv_cancel.setVisibility(View.GONE);
        tv_retry.setVisibility(View.VISIBLE);
        tv_no_internet.setText("You're offline");
        tv_check_internet.setText("Check your internet connection and try again");
        tv_retry.setText("Try Again");
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network, relaunches SplashActivity, dismisses this dialog and finishes
                // the current activity. An exception in these steps is only printed, and the
                // dialog stays open.
                if (AppUtil.isNetworkAvailable(activity)) {
                    try {
                        Intent intent = new Intent(activity, SplashActivity.class);
                        activity.startActivity(intent);
                        dialog.dismiss();
                        activity.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Without a network, a long toast is shown and the dialog remains for another
                    // try.
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.please_check_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a small cancelable menu with feedback and contact entries, each starting its own
     * activity.
     */
    public static void showOptionMenuDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Gravity and wrap-content size are set on the window so the menu sits in the top end
        // corner instead of centered at the default width.
        window.setGravity(Gravity.TOP | Gravity.END);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_option_menu);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout llFeedback = dialog.findViewById(R.id.dialog_option_feedback);
        LinearLayout llContact = dialog.findViewById(R.id.dialog_option_contact);
        // Starts the activity before dismissing the menu. The calling activity is not finished, so
        // it stays beneath the new one.
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FeedBackActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ContactActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }



}
