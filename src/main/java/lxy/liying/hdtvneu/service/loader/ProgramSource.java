/*
 * Supplies a program list without a load mode or Context.
 */
package lxy.liying.hdtvneu.service.loader;

import java.util.List;

public interface ProgramSource {

    List getPrograms();
}
