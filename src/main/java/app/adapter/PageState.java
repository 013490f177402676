/*
 * Plain mutable record of a label, page index and enabled flag, defaulting to null, 0 and false.
 */
package app.adapter;

public final class PageState {
    public String label;
    public int pageIndex;
    public boolean enabled;
}
