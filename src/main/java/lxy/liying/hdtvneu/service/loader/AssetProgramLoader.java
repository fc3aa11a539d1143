/*
 * Builds a program list from bundled app data using a Context.
 */
package lxy.liying.hdtvneu.service.loader;

import android.content.Context;

import java.util.List;

public interface AssetProgramLoader {

    List loadPrograms(Context context);
}
