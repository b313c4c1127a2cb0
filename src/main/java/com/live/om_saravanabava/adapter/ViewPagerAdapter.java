/*
 * Feeds a ViewPager with one page per image URL in the given list, each page showing a loading
 * spinner until its image arrives. instantiateItem builds and attaches the page view and returns
 * that same view as the page's key, which is why isViewFromObject compares by identity and
 * destroyItem removes the key as a view.
 */
package com.live.om_saravanabava.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dravano.live.om_saravanabava.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Activity context;
    ArrayList<String> imagesList;

    public ViewPagerAdapter(Activity context, ArrayList<String> imagesList) {
        this.context=context;
        this.imagesList=imagesList;
        // The display size is read here only to be logged.
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        Log.e("Width",""+width);
        Log.e("height",""+height);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // pager before the view is added below.
        View itemView = layoutInflater.inflate(R.layout.adapter_viewpager_layout, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
       final ProgressBar circularProgressBar = (ProgressBar) itemView.findViewById(R.id.progressBar_cyclic);

        Log.e("ImageURl",""+imagesList.get(position));
        String img_url = imagesList.get(position);
        circularProgressBar.setVisibility(View.VISIBLE);
        try{
            // Picasso scales the image to 1080 by 650 pixels before showing it, and only a
            // successful load hides the spinner. Any exception thrown while the request is built
            // is logged, and the page is still added.
            Picasso.get().load(img_url).error(R.mipmap.ic_launcher).resize(1080, 650).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    circularProgressBar.setVisibility(View.GONE);
                }
                @Override
                public void onError(Exception e) {
                }
            });
        }catch (Exception e){
            Log.e("ExceptionImage",""+e);
        }

        ((ViewPager) container).addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }

}
