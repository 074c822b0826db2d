/*
 * Implements b_2 with no members of its own; the int passed to the constructor is not stored.
 */
package app.ui.listeners;

import y1.b_2;

public final class CountingListener implements b_2
{
    public CountingListener(final int i) {
    }
}
