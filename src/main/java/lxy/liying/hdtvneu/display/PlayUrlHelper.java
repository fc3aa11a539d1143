/*
 * Chooses the URL by code. Live and backup channels build a playlist path from the key or id, and
 * recorded programmes resolve their page URL against the channel page. Any other code, or a null
 * code, gives null.
 */
package lxy.liying.hdtvneu.display;

import java.net.URI;

/**
 * Turns the player's program array into the URL to play. [0] is the code: "1" a live channel key,
 * "3" a backup channel id, "2" a recorded programme ([2] its page URL, [3] the channel page URL).
 */
public class PlayUrlHelper {

    public static String getPlayUrl(String[] program) {
        if ("1".equals(program[0])) {
            return "http://hdtv.neu6.edu.cn/hls/" + program[1] + ".m3u8";
        } else if ("3".equals(program[0])) {
            return "http://hdtv.neu6.edu.cn/by/" + program[1] + ".m3u8";
        } else if ("2".equals(program[0])) {
            // A relative page URL is resolved against the channel page's directory; an absolute
            // one is kept whole.
            return URI.create(program[3]).resolve(program[2]).toString();
        }
        return null;
    }
}
