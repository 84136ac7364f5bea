/*
 * Handles a long press on a grid cell. Outside selection mode it shows a menu to open, select,
 * show info for, or delete that one item. In selection mode the press does nothing. Select starts
 * selection mode through updateHeader. Delete asks for confirmation in an ActionSheet before
 * removing the file and its list entry.
 */
package app.browser;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import app.resources.StringIds;
import c.c.x.dialog.ActionSheet;

import b.b.k.r;

import java.io.File;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final FileBrowserFragment browser;

    public ItemLongClickListener(FileBrowserFragment fileBrowserFragment) {
        this.browser = fileBrowserFragment;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (this.browser.selectedCount == 0) {
            PopupMenu popupMenu = new PopupMenu(this.browser.activity, view);
            popupMenu.getMenu().add(this.browser.getString(StringIds.open));
            popupMenu.getMenu().add(this.browser.getString(StringIds.select));
            popupMenu.getMenu().add(this.browser.getString(StringIds.info));
            popupMenu.getMenu().add(this.browser.getString(StringIds.delete));
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // The chosen entry is found by comparing titles with the same strings used to
                    // build the menu, so the four labels must differ from each other.
                    if (item.getTitle().equals(browser.getString(StringIds.open))) {
                        FileBrowserFragment.openViewer(ItemLongClickListener.this.browser, position);
                    } else if (item.getTitle().equals(browser.getString(StringIds.select))) {
                        // Marks only this item; updateHeader then counts one, which switches the
                        // toolbar to cancel and trash.
                        browser.items.get(position).selected = true;
                        browser.adapter.notifyDataSetChanged();
                        browser.updateHeader();
                    } else if (item.getTitle().equals(browser.getString(StringIds.info))) {
                        r.b(browser.activity, new File(browser.items.get(position).file.getPath()));
                    } else if (item.getTitle().equals(browser.getString(StringIds.delete))) {
                        final ActionSheet actionSheet = new ActionSheet(browser.activity);
                        actionSheet.addHeader(browser.activity.getString(StringIds.confirmDeleteItem));
                        actionSheet.addOkButton(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Runs only on OK. Both r calls use the item at position before it
                                // is removed, because removal shifts the indices of later items.
                                r.a(new File(browser.items.get(position).file.getPath()));
                                r.c(browser.activity, browser.items.get(position).file);
                                browser.items.remove(position);
                                browser.adapter.notifyDataSetChanged();
                                // Unlike bulk delete, this path does not call updateHeader, since
                                // it is reachable only when nothing is selected.
                                if (browser.selectionListener != null) {
                                    browser.selectionListener.onChanged();
                                }

                            }
                        });
                        actionSheet.show();
                    }

                    // Every entry counts as handled, including clicks that match no title.
                    return true;
                }
            });
            popupMenu.show();
        }

        // The long press is consumed, so no item click follows it while the menu shows.
        return true;
    }
}
