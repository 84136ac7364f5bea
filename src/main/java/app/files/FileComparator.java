/*
 * Orders File objects so that directories come before non-directories, and breaks ties in each
 * group by comparing lower-cased names. It implements the raw Comparator type, so arguments arrive
 * as Object and are cast.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        // A non-File argument makes this cast throw ClassCastException. Callers of a Comparator
        // read only the sign, so the -1000 and 1000 below act like -1 and 1.
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        // directories first, then case-insensitive by name
        return (file1.isDirectory() && !file2.isDirectory()) ? -1000 :
                ((!file1.isDirectory() && file2.isDirectory()) ? 1000 :
                        (file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase())));
    }
}
