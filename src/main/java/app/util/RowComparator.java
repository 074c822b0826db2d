package app.util;

import app.ui.listeners.CodeRepository;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders list rows by their "Name", ignoring case.
 */
public final class RowComparator implements Comparator<Map<String, String>> {

    /**
     * The arguments are ignored; the order depends on the rows alone.
     */
    public RowComparator(final int i, final CodeRepository repository) {
    }

    @Override
    public final int compare(final Map<String, String> a, final Map<String, String> b) {
        return a.get("Name").compareToIgnoreCase(b.get("Name"));
    }
}
