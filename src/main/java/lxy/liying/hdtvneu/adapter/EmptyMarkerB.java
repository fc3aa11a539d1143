/*
 * Declares an empty package-private class with no fields or methods.
 */
package lxy.liying.hdtvneu.adapter;

class EmptyMarkerB {
}
