/*
 * Holds the heading text of one day group, as onTime takes it from a page heading.
 */
package lxy.liying.hdtvneu.bean;

/**
 * One day of a channel's recorded programmes.
 */
public class ReviewGroup {
    private String name;

    public ReviewGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
