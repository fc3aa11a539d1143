package lxy.liying.hdtvneu.service.loader;

import java.util.List;

import lxy.liying.hdtvneu.task.LoadMode;

/**
 * Fetch the program data.
 */
public interface ProgramFetcher {

    /**
     * In HtmlProgramFetcher, a null or unknown mode falls back to the online page.
     */
    List fetch(LoadMode mode);
}
