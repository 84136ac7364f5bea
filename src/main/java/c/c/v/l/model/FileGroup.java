package c.c.v.l.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the files list holds FileEntry, which is not Serializable, so serializing a
 * group with entries fails.
 */
public class FileGroup implements Serializable {
    public String title;
    public String description;
    public int index;
    public List<FileEntry> files;
}
