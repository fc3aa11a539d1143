/*
 * Two choices; NEU_ReviewListActivity starts with NORMAL.
 */
package lxy.liying.hdtvneu.task;

/**
 * Which channel table of the site to load.
 */
public enum LoadMode {
    ONLINE, NORMAL
}
