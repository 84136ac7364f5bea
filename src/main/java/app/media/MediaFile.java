package app.media;

import java.io.File;

/**
 * Plain holder pairing a file with its selected and show-info flags; nothing is checked or
 * derived here.
 */
public class MediaFile {

    /** the underlying file on disk */
    public File file;

    public boolean selected;

    public boolean showInfo;

    public MediaFile(File file, boolean selected, boolean showInfo) {
        this.file = file;
        this.selected = selected;
        this.showInfo = showInfo;
    }
}
