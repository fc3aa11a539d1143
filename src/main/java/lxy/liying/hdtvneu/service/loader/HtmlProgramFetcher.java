/*
 * Downloads the program listing page for a load mode and scrapes it into ListItems. fetchHtml
 * picks the query from the mode and reads the whole response as UTF-8 lines. It returns a fixed
 * error message if any IO step fails. fetch then collects every regex match and strips the markup
 * around each title and key.
 */
package lxy.liying.hdtvneu.service.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lxy.liying.hdtvneu.task.ListItem;
import lxy.liying.hdtvneu.task.LoadMode;

/**
 * NOTE THIS CLASS MUST BE CALLED ASYNC.
 */
public class HtmlProgramFetcher implements ProgramFetcher {

    private String fetchHtml(LoadMode mode) {
        InputStream inputStream = null;
        String str = "";
        BufferedReader in = null;
        try {
            URL url;
            if (mode == LoadMode.ONLINE) {
                url = new URL("http://hdtv.neu6.edu.cn/?online");
            } else if (mode == LoadMode.NORMAL) {
                url = new URL("http://hdtv.neu6.edu.cn/?normal");
            } else {
                url = new URL("http://hdtv.neu6.edu.cn/?online");
            }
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
    public List fetch(LoadMode mode) {
        List programs = new ArrayList(150);
        String html = fetchHtml(mode);
        List matches = new ArrayList(150);
        // The pattern is greedy and its dot stops at line ends, so each match runs from a td to
        // the last closing text on that line.
        Pattern pattern = Pattern.compile("td .+播放");
        Matcher matcher = pattern.matcher(html);
        // The error message holds no match, so a failed download yields an empty list.
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        for (int i = 0; i < matches.size(); i++) {
            String match = (String) matches.get(i);
            // Example: a match made of td >, then A, a space, the link prefix, b and the closing
            // text reduces to A b, giving title A and key b. A match with no space left makes
            // titleAndKey[1] throw.
            String[] titleAndKey = match.replace("td >", "")
                    .replace("<br /><a href=\"newplayer?p=", "")
                    .replace("\">播放", "")
                    .replace("td style=\"background-color: #F0FFFF;\">", "")
                    .split(" ");
            programs.add(new ListItem(i, titleAndKey[0], titleAndKey[1]));
        }
        return programs;
    }
}
