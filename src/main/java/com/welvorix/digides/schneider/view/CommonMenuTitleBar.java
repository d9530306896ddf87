/*
 * Styles an inflated title bar from the current brand theme: once its children exist it looks up
 * the back image and the title text, then colours the bar background, the title text and the back
 * icon through the shared BrandManager obtained in the constructor.
 */
package com.welvorix.digides.schneider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.brand.BrandManager;
import app.brand.ThemeColorAliases;
import app.brand.ThemeDrawableAliases;

public class CommonMenuTitleBar extends RelativeLayout {
    public ImageView backButton;
    public TextView titleText;
    public BrandManager themeManager;

    public CommonMenuTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMenuTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        themeManager = BrandManager.getInstance(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain both ids; a missing title or back view leaves a null
        // field and the theming calls below fail.
        backButton = (ImageView) findViewById(R.id.set_back);
        titleText = (TextView) findViewById(R.id.menu_title_text);
        setBackgroundColor(themeManager.getColor(ThemeColorAliases.topbarBg));
        titleText.setTextColor(themeManager.getColor(ThemeColorAliases.topbarTitleColor));
        backButton.setImageDrawable(themeManager.getDrawable(ThemeDrawableAliases.menuBack));
    }
}
