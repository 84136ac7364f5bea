/*
 * Serializable record of one file with its id, position and selection flag.
 */
package c.c.v.l.model;

import java.io.File;
import java.io.Serializable;

public class FileEntry implements Serializable {
    public File file;
    public int id;
    public int position;
    public boolean selected = false;
}
