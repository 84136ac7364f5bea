package c.c.v.l.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with its FileEntry elements, so it can travel in a fragment's arguments.
 */
public class FileEntryList implements Serializable {
    public List<FileEntry> entries;
}
