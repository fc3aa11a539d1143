/*
 * An immutable row of the switch list. The two-argument constructor leaves programName and pageUrl
 * null, so code that reads them must handle rows built for plain channels. The four-argument form
 * fills all four fields.
 */
package lxy.liying.hdtvneu.bean;

/**
 * One row of the player's switch list: a channel, or a recorded programme of a channel page.
 */
public class UriItem {
    private String url;
    private String title;
    private String programName;
    private String pageUrl;

    public UriItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public UriItem(String url, String title, String programName, String pageUrl) {
        this(url, title);
        this.programName = programName;
        this.pageUrl = pageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getProgramName() {
        return programName;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
