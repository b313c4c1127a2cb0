/*
 * Builds a ViewPager of banners from a JSON array, choosing each page's layout from the item's
 * bannerType: 1 gives an image page filled from bannerImage, 2 a text page filled from
 * bannerDescription. The attached view doubles as the page key, so isViewFromObject checks
 * identity and destroyItem detaches the same view.
 */
package com.live.om_saravanabava.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import org.json.JSONArray;

public class ViewPagerMultipleViewAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private JSONArray jsonArray;


    public ViewPagerMultipleViewAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater comes from the container's context, so pages are inflated with the pager's
        // theme.
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // -1 marks that no layout was chosen. It stays so when bannerType is missing or not a
        // number, since getInt then throws and the switch is skipped, and for any type other than
        // 1 or 2.
        int layoutIdLayout = -1;
        try {
            int bannerType = jsonArray.getJSONObject(position).getInt("bannerType");
            switch (bannerType) {
                case 1:

                    layoutIdLayout = R.layout.type_image;

                    break;

                case 2:
                    layoutIdLayout = R.layout.type_text;

                    break;


                default:
                    break;

            }
        } catch (Exception e) {
            Log.e("exceo", "" + e);
        }
        Log.e("resId", "" + layoutIdLayout);
        // attachToRoot is false because the view is added to the pager explicitly below. Attaching
        // here would make inflate return the container instead of the page.
        // A banner of no known type gets an empty page.
        View layout = layoutIdLayout == -1 ? new View(container.getContext()) : inflater.inflate(layoutIdLayout, container, false);

        // The branch follows the chosen resource id, so the findViewById lookups below run only on
        // the layout that holds those views.
        if (layoutIdLayout == R.layout.type_image) {

            try {
                ImageView imageView = (ImageView) layout.findViewById(R.id.imageView_type_image);
                Log.e("image", "" + jsonArray.getJSONObject(position).getString("bannerImage"));


                // getString throws when bannerImage is absent, and the exception is logged,
                // leaving the page with its empty ImageView.
                Picasso.get()
                        .load(jsonArray.getJSONObject(position).getString("bannerImage"))
                        .error(R.mipmap.ic_launcher)
                        .into(imageView);
            } catch (Exception e) {
                Log.e("Exception", "" + e);
            }


        } else if (layoutIdLayout == R.layout.type_text) {
            try {

                TextView textView = (TextView) layout.findViewById(R.id.tv_type_text);
                // A scrolling movement method lets long descriptions scroll inside the TextView
                // instead of being cut off at its height.
                textView.setMovementMethod(new ScrollingMovementMethod());
                textView.setText("" + jsonArray.getJSONObject(position).getString("bannerDescription"));
            } catch (Exception e) {
                Log.e("ExceptiontEX", "" + e);
            }
        }


        ((ViewPager) container).addView(layout, 0);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }


}
