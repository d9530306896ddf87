/*
 * Immutable holder for one search hit's text, page number, snippet and highlight flag. It also has
 * a static slot for the most recent query string, which all instances share.
 */
package app.search;

public final class SearchResult {
    public final boolean highlighted;
    public final String pageNumber;
    public final String snippet;
    public final String text;
    /**
     * Static and shared by the whole process. It is null until setLastQuery is called, and its
     * reads and writes are not synchronized.
     */
    public static String lastQuery;

    public SearchResult(String text, String pageNumber, String snippet, boolean highlighted) {
        this.text = text;
        this.pageNumber = pageNumber;
        this.snippet = snippet;
        this.highlighted = highlighted;
    }

    public static final String getLastQuery() {
        return lastQuery;
    }

    public static final void setLastQuery(String str) {
        lastQuery = str;
    }

    public final String getPageNumber() {
        return this.pageNumber;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }
}
