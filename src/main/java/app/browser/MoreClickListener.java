/*
 * Handles the right toolbar button. Outside selection mode it shows a menu that toggles the
 * "showFileInfo" setting for every item and, when the list is non-empty, offers select all. In
 * selection mode the button acts as trash: it asks for confirmation, then deletes all selected
 * items through FileBrowserFragment.deleteSelected.
 */
package app.browser;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.resources.StringIds;
import app.media.MediaFile;
import c.c.x.dialog.ActionSheet;

import b.b.k.r;

public class MoreClickListener implements View.OnClickListener {
    public final FileBrowserFragment fragment;

    public MoreClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        r.a(view);
        if (fragment.selectedCount == 0) {
            final PopupMenu popupMenu = new PopupMenu(fragment.activity, view);
            // The label reflects the current setting, so the menu offers the opposite state: hide
            // when info is shown, show when hidden.
            String label;
            if (r.a(fragment.activity, "showFileInfo", fragment.defaultShowFileInfo)) {
                label = fragment.getString(StringIds.hideFileInfo);
            } else {
                label = fragment.getString(StringIds.showFileInfo);
            }

            popupMenu.getMenu().add(label);
            // Select all is offered only when there is something to select.
            if (fragment.items != null && fragment.items.size() > 0) {
                popupMenu.getMenu().add(fragment.getString(StringIds.selectAll));
            }

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Matched against the label built above, so whichever text was shown triggers
                    // the toggle.
                    if (item.getTitle().equals(label)) {
                        // Writes the negation of the value just read, which flips the setting.
                        r.b(fragment.activity, "showFileInfo", !r.a(fragment.activity, "showFileInfo", fragment.defaultShowFileInfo));
                        if (fragment.items != null && fragment.adapter != null) {
                            for (int i = 0; i < fragment.items.size(); ++i) {
                                MediaFile mediaFile = fragment.items.get(i);
                                // Read back after the write, so every item gets the new value.
                                mediaFile.showInfo = r.a(fragment.activity, "showFileInfo", fragment.defaultShowFileInfo);
                            }

                            fragment.adapter.notifyDataSetChanged();
                        }
                    } else if (item.getTitle().equals(fragment.getString(StringIds.selectAll))) {
                        for (int i = 0; i < fragment.items.size(); ++i) {
                            fragment.items.get(i).selected = true;
                        }

                        fragment.adapter.notifyDataSetChanged();
                        // updateHeader turns selection mode on, with the count equal to the list
                        // size.
                        fragment.updateHeader();
                    }

                    return true;
                }
            });
            popupMenu.show();
        } else {
            final ActionSheet actionSheet = new ActionSheet(fragment.activity);
            // Picks the plural text for more than one item. For example, three selected items give
            // the confirmDeleteSItems text filled with "3"; one item gives the singular form.
            if (fragment.selectedCount > 1) {
                actionSheet.addHeader(String.format(fragment.activity.getString(StringIds.confirmDeleteSItems), fragment.selectedCount + ""));
            } else {
                actionSheet.addHeader(String.format(fragment.activity.getString(StringIds.confirmDeleteSItem), fragment.selectedCount + ""));
            }

            actionSheet.addOkButton(new View.OnClickListener() {
                public void onClick(View v) {
                    FileBrowserFragment.deleteSelected(fragment);
                }
            });
            actionSheet.show();
        }

    }
}
