/*
 * Receives the program list built by a ListCallbackTask once it finishes.
 */
package lxy.liying.hdtvneu.service;

import java.util.List;

public interface ListCallback {
    void onPrograms(List programs);
}
