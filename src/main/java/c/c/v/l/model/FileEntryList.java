package c.c.v.l.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but its FileEntry elements are not, so serializing a non-empty list fails.
 */
public class FileEntryList implements Serializable {
    public List<FileEntry> entries;
}
