/*
 * Declares a package-private class with no fields or methods of its own.
 */
package lxy.liying.hdtvneu;

class EmptyStub {

}
