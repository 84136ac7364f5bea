/*
 * Queries the device's external image store, newest first, and groups the rows into FileGroup
 * albums keyed by bucket display name. Rows whose file no longer exists on disk are skipped. When
 * any photo is kept, a combined album holding every kept photo goes first. The finished list
 * reaches FolderFragment.albums inside a runOnUiThread block, so the adapter's list changes only
 * on the UI thread. The fragment's activity, albums, adapter and empty-view fields must all be set
 * before run starts.
 */
package photopicker.folder;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.resources.DrawableResources;
import app.resources.StringIds;

import c.c.v.l.model.FileEntry;
import c.c.v.l.model.FileGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the albums on a background thread, then hands them to the fragment's list and refreshes
 * the adapter on the UI thread.
 */
public class AlbumLoader implements Runnable
{
    @Override
    public void run()
    {
        String[] projection = {
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The query itself drops rows whose title is empty.
        String selection = MediaStore.Images.ImageColumns.TITLE + " != ''";
        // With the newest rows first, the first row seen for each bucket is that bucket's newest
        // photo.
        String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
        Cursor cursor = folderFragment.
                activity.
                getContentResolver().
                query(externalContentUri, projection, selection, null, sortOrder);

        final HashMap<String, FileGroup> tempMap = new HashMap<>();
        final ArrayList<FileEntry> photos = new ArrayList<>();
        final ArrayList<FileGroup> albums = new ArrayList<>();

        // If the query returns null, no albums are built and only the empty message is shown.
        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                // Skips rows whose path points at a deleted file.
                if (!new File(path).exists())
                    continue;

                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                String foldername = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));

                ArrayList<FileEntry> eachPhotos = new ArrayList<>();
                FileEntry photo = new FileEntry();

                FileGroup album;
                // tempMap finds a bucket's album directly. That album is the same object held in
                // albums, so adding to its files also updates the listed album.
                if (tempMap.containsKey(foldername))
                {
                    album = tempMap.remove(foldername);

                    int index;
                    if (albums.contains(album))
                        index = albums.indexOf(album);
                    else
                        index = 0;

                    photo.id = id;
                    photo.file = new File(path);

                    album.files.add(photo);
                    // Every kept photo also goes into photos, the list behind the combined album,
                    // so each FileEntry object sits in two lists.
                    photos.add(photo);
                    albums.set(index, album);
                    tempMap.put(foldername, album);
                }
                else
                {
                    album = new FileGroup();
                    eachPhotos.clear();

                    photo.id = id;
                    photo.file = new File(path);
                    eachPhotos.add(photo);
                    photos.add(photo);

                    // The album takes its cover from its first, and therefore newest, row.
                    album.coverId = id;
                    album.coverPath = path;
                    album.name = (foldername) ;
                    album.files = eachPhotos;

                    albums.add(album);
                    tempMap.put(foldername, album);
                }
            }
            cursor.close();
        }

        // Example: newest-first rows a1 in bucket A, b1 in B and a2 in A give albums [All: a1, b1,
        // a2; A: a1, a2; B: b1], with a1 as the combined album's cover.
        if (photos.size() > 0)
        {
            FileGroup allAlbum = new FileGroup();
            allAlbum.coverId = photos.get(0).id;

            allAlbum.coverPath = photos.get(0).file.getPath();

            // The fragment may already be detached, in which case the string lookup is skipped and
            // the name stays unset.
            if (folderFragment.getContext() != null)
                allAlbum.name = (folderFragment.getString(StringIds.allPhotos));

            allAlbum.files = photos;

            albums.add(0, allAlbum);
        }

        folderFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Appends to the fragment's list rather than replacing it.
                folderFragment.albums.addAll(albums);
                folderFragment.adapter.notifyDataSetChanged();

                // no image here
                if (folderFragment.getContext() != null)
                {
                    // Replaces the processing text and spinner that FolderFragment set.
                    // clearAnimation stops any animation running on the image.
                    folderFragment.emptyText.setText(folderFragment.getString(StringIds.noDataPhoto));
                    folderFragment.emptyImage.setImageResource(DrawableResources.ic_xxl_emoticon);
                    folderFragment.emptyImage.clearAnimation();
                }
            }
        });
    }

    public final FolderFragment folderFragment;

    public AlbumLoader(FolderFragment folderFragment) {
        this.folderFragment = folderFragment;
    }
}
