/*
 * Holds the parts an upload listing returned, each with its number, size and tag kept as strings.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts the storage already holds of a multipart upload.
 */
public class PartListing {
    public List<Part> parts = new ArrayList<>();

    public static class Part {
        public String number;
        public String size;
        public String tag;
    }
}
