package app.media;

import java.io.File;

/**
 * Plain holder pairing a file with its image and selected flags; nothing is checked or derived
 * here.
 */
public class MediaFile {

    /** the underlying file on disk */
    public File file;

    public boolean image;

    public boolean selected;

    public MediaFile(File file, boolean isImage, boolean isSelected) {
        this.file = file;
        this.image = isImage;
        this.selected = isSelected;
    }
}
