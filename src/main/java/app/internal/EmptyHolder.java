/*
 * Package-private class with no state and only a public no-argument constructor.
 */
package app.internal;

class EmptyHolder {
    public EmptyHolder() {}
}
