/*
 * Receives the program list scraped from the web page by FetchProgramsTask.
 */
package lxy.liying.hdtvneu.service;

import java.util.List;

public interface ListReceiver {

    void onPrograms(List programs);
}
