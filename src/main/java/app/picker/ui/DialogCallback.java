/*
 * Wraps a PhotoAdapter as the selection callback handed to the browser fragment, adding no methods
 * of its own.
 */
package app.picker.ui;

import app.browser.PickerBrowserFragment;

public class DialogCallback implements PickerBrowserFragment.SelectionCallback {
	public final PhotoAdapter adapter;

	public DialogCallback(PhotoAdapter adapter) {
		this.adapter = adapter;
	}

}
