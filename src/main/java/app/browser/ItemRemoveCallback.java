/*
 * Receives deletions from the slide viewer opened by openViewer. It removes the given position
 * from the browser's list, refreshes the grid, and notifies the change listener if one is set.
 */
package app.browser;

public class ItemRemoveCallback implements PhotoBrowserFragment.DeleteCallback {
    public final FileBrowserFragment fragment;

    public ItemRemoveCallback(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDeleted(int position) {
        fragment.items.remove(position);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onChanged();
        }

    }
}
