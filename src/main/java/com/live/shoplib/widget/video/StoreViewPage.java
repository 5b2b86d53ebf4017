/*
 * Pages through image URLs, one ImageView per page loaded by Picasso. When built, it adds one "● "
 * text dot per image to the dots layout.
 */
package com.live.shoplib.widget.video;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreViewPage extends PagerAdapter {

    private final Context context;
    private final List<String> images;

    public StoreViewPage(FragmentManager manager, Context context, ViewPager pager, LinearLayout dots, String id, List<String> images) {
        this.context = context;
        this.images = images;
        // Dots are added once, at construction, one per image: two images give the dots layout two
        // children.
        for (int i = 0; i < images.size(); i++) {
            TextView dot = new TextView(context);
            dot.setText("● ");
            dots.addView(dot);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches only its
        // own object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // Picasso fills the image asynchronously, while the view joins the container at once and
        // stays empty until the load ends.
        Picasso.with(context).load(images.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
