/*
 * An immutable channel row: url holds the channel's key or id. getSearchKey upper-cases the name
 * with the default locale, so that matching against an upper-cased key ignores case.
 */
package lxy.liying.hdtvneu.task;

/**
 * One channel: its position in the list, its name and its key (or id).
 */
public class ListItem {
    private int index;
    private String name;
    private String url;

    public ListItem(int index, String name, String url) {
        this.index = index;
        this.name = name;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The name upper-cased, matched against the upper-cased search key.
     */
    public String getSearchKey() {
        return name.toUpperCase();
    }
}
