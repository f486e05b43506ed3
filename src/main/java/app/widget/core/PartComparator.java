/*
 * Sorts parts ascending by their number parsed as an integer, so "10" follows "9"; a non-numeric
 * number throws NumberFormatException.
 */
package app.widget.core;

import java.util.Comparator;

/**
 * Orders listed parts by their number.
 */
public class PartComparator implements Comparator<PartListing.Part> {

    public PartComparator(PayController owner) {
    }

    @Override
    public int compare(PartListing.Part first, PartListing.Part second) {
        return Integer.compare(Integer.valueOf(first.number), Integer.valueOf(second.number));
    }
}
