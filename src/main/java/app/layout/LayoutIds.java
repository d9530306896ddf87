package app.layout;

import com.welvorix.digides.ritto.R;

/**
 * Layouts of the book-search list (app.search).
 */
public abstract class LayoutIds {

    public static final int search_book_contents_list_item = R.layout.search_book_contents_list_item;
}
