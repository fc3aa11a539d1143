package lxy.liying.hdtvneu.service;

/**
 * Receives the page text, or the fixed failure message when the request fails.
 */
public interface StringCallback {
    /**
     * The response from the http request
     */
    void onTime(String page);
}
