package c.c.v.l.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with the FileEntry elements of its files list.
 */
public class FileGroup implements Serializable {
    public String coverPath;
    public String name;
    public int coverId;
    public List<FileEntry> files;
}
