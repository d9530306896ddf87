package com.welvorix.digides.schneider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its listener for more rows when it is scrolled to its last row, unless a
 * load is running or everything is loaded (setLoadFull).
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoadMore();
    }

    public OnLoadListener onLoadListener;
    public boolean loading;
    public boolean loadFull;

    public AutoListView(Context context) {
        this(context, null);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /**
     * A load has finished; the next scroll to the end may start another.
     */
    public void onLoadComplete() {
        loading = false;
    }

    public void setLoadFull(boolean loadFull) {
        this.loadFull = loadFull;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onLoadListener == null || loading || loadFull || totalItemCount == 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            onLoadListener.onLoadMore();
        }
    }
}
