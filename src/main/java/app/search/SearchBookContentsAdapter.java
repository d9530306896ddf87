/*
 * List adapter that shows each SearchResult in a SearchBookContentsListItem row. It inflates the
 * row layout when no view is recycled and reuses recycled rows of that type.
 */
package app.search;

import app.layout.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.zxing.client.android.book.SearchBookContentsListItem;

import java.util.List;

public final class SearchBookContentsAdapter extends ArrayAdapter<SearchResult> {
    public SearchBookContentsAdapter(Context context, List<SearchResult> list) {
        // The 0 text field ID is never used to bind rows, because getView is overridden.
        super(context, LayoutIds.search_book_contents_list_item, 0, list);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchBookContentsListItem searchBookContentsListItem;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row its layout params, while
            // the list itself attaches the view.
            searchBookContentsListItem = (SearchBookContentsListItem) LayoutInflater.from(getContext()).inflate(LayoutIds.search_book_contents_list_item, viewGroup, false);
        } else {
            if (!(view instanceof SearchBookContentsListItem)) {
                // A recycled view of another type comes back unchanged, and the item at this
                // position is not bound to it.
                return view;
            }
            searchBookContentsListItem = (SearchBookContentsListItem) view;
        }
        searchBookContentsListItem.set(getItem(i));
        return searchBookContentsListItem;
    }
}
