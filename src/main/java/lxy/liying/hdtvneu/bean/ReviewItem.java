/*
 * An immutable row of a day group. onTime builds the title from the start time plus the name,
 * keeps the name on its own, and stores the link's href as found, which may be relative.
 */
package lxy.liying.hdtvneu.bean;

/**
 * One recorded programme: the text shown, the programme's name and its page URL.
 */
public class ReviewItem {
    private String title;
    private String programName;
    private String pageUrl;

    public ReviewItem(String title, String programName, String pageUrl) {
        this.title = title;
        this.programName = programName;
        this.pageUrl = pageUrl;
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
