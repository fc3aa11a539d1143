/*
 * Downloads the time-selection page for a selector and returns its text with a newline after every
 * line. If opening or reading fails, it returns a fixed error message instead.
 */
package lxy.liying.hdtvneu.service.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * DO NOT CALL THIS SYNCHRONOUSLY! It will block your UI.
 * Fetch the html from uri.
 */
public class TimeSelectFetcher implements TimeFetcher {

    private String fetchTimeHtml(String selector) {
        String str = "";
        InputStream inputStream = null;
        BufferedReader in = null;
        try {
            // The selector is appended without encoding, so it must already be valid query text. A
            // malformed URL is an IOException and yields the error message.
            URL url = new URL("http://hdtv.neu6.edu.cn/time-select?p=" + selector);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = null;
            while ((line = in.readLine()) != null) {
                str += line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any text read before the failure is replaced by the error message, so callers never
            // see a partial page.
            str = "获取数据失败";
        }

        try {
            if (in != null) {
                in.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public String fetchTime(String selector) {
        return fetchTimeHtml(selector);
    }
}
