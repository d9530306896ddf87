/*
 * Binds one search hit to a list row. The page label is set as given. The snippet is shown plain
 * unless the hit is highlighted and a non-empty last query exists; in that case every
 * case-insensitive occurrence of the query is set in bold. The two text views are looked up in
 * onFinishInflate, so set needs a row inflated from its layout.
 */
package com.google.zxing.client.android.book;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import java.util.Locale;

import app.search.SearchResult;

/**
 * One row of the book-search list: the page number and the snippet, with the words of the last
 * query in bold when the hit is highlighted.
 */
public final class SearchBookContentsListItem extends LinearLayout {

    private TextView pageNumberView;
    private TextView snippetView;

    public SearchBookContentsListItem(Context context) {
        super(context);
    }

    public SearchBookContentsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pageNumberView = findViewById(R.id.page_number_view);
        snippetView = findViewById(R.id.snippet_view);
    }

    public void set(SearchResult result) {
        pageNumberView.setText(result.getPageNumber());
        String snippet = result.getSnippet();
        String query = SearchResult.getLastQuery();
        if (snippet == null || !result.isHighlighted() || query == null || query.isEmpty()) {
            snippetView.setText(snippet);
            return;
        }
        SpannableString styled = new SpannableString(snippet);
        // Both sides are lowered with Locale.ROOT, so matching does not follow the device
        // language.
        String lowerSnippet = snippet.toLowerCase(Locale.ROOT);
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        // The search resumes after the end of each match, so matches never overlap. For example,
        // query "aa" in "aaaa" bolds 0–2 and 2–4, then indexOf from 4 returns -1.
        for (int at = lowerSnippet.indexOf(lowerQuery); at >= 0; at = lowerSnippet.indexOf(lowerQuery, at + lowerQuery.length())) {
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of a match isn't
            // bolded.
            styled.setSpan(new StyleSpan(Typeface.BOLD), at, at + lowerQuery.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        snippetView.setText(styled);
    }
}
