/*
 * Stand-in for MaterialViewPager, which no registry serves: a header image over a tab strip and a
 * ViewPager, with the members that EventFragment calls. The header shows the listener's
 * HeaderDesign for the page that is shown.
 */
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.github.florent37.materialviewpager.header.HeaderDesign;

public class MaterialViewPager extends LinearLayout {

    public interface Listener {
        HeaderDesign getHeaderDesign(int page);
    }

    private final ImageView header;
    private final PagerSlidingTabStrip pagerTitleStrip;
    private final ViewPager viewPager;

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        header = new ImageView(context);
        header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(header, LayoutParams.MATCH_PARENT, (int) (160 * dp));
        pagerTitleStrip = new PagerSlidingTabStrip(context);
        addView(pagerTitleStrip, LayoutParams.MATCH_PARENT, (int) (48 * dp));
        viewPager = new ViewPager(context);
        // The pager's fragments are added to the container with this id.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PagerSlidingTabStrip getPagerTitleStrip() {
        return pagerTitleStrip;
    }

    public void setMaterialViewPagerListener(final Listener listener) {
        showHeader(listener.getHeaderDesign(viewPager.getCurrentItem()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHeader(listener.getHeaderDesign(position));
            }
        });
    }

    private void showHeader(HeaderDesign design) {
        header.setBackgroundResource(design.getColorRes());
        // setImageURI loads only local URIs such as content, file or android.resource, so an http
        // image URL shows nothing here, while the library fetches it over the network.
        header.setImageURI(Uri.parse(design.getImageUrl()));
    }
}
