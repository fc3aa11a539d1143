package lxy.liying.hdtvneu.service.loader;

/**
 * TimeSelectFetcher blocks on network I/O, and FetchTimeTask calls it from doInBackground.
 */
public interface TimeFetcher {

    /**
     * @param selector   value of the page's "p" query parameter
     * @return   the page content, or an error message on failure
     */
    String fetchTime(String selector);
}
