/*
 * Receives the program list read from the asset by LoadProgramsTask.
 */
package lxy.liying.hdtvneu.service;

import java.util.List;

public interface ListConsumer {

    void onPrograms(List programs);
}
