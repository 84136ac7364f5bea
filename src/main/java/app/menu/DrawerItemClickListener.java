/*
 * Handles taps on drawer menu rows by comparing the tapped item's title with localized strings to
 * pick one action. The actions are a theme dialog, a colour picker sheet built by hand,
 * full-screen or exit-confirmation toggles, rate, share and more-apps confirmation sheets, or an
 * email chooser. Separately, when a menu listener is present, a tap on row 1 also asks it to
 * select an image before the title checks run. Toggles write the new setting through r.b and
 * refresh the adapter so checkmarks redraw. All fields are fixed at construction and shared by
 * every branch.
 */
package app.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import b.b.k.r;

import app.menu2.MenuAdapter;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.callbacks.Marker;
import app.callbacks.Tag;
import app.dialog.ThemeDialogFragment;
import c.c.menu.MenuItem2;
import app.util2.MarketClickListener;
import app.menu.util.ShareClickListener;
import c.c.x.dialog.ActionSheet;
import c.c.x.dialog.ColorPickerSheet;
import c.c.x.dialog.PickerCancelListener;
import c.c.x.dialog.PickerOkListener;

import com.drasazo.transparentphotobackground.MainActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.ArrayList;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * May be null, in which case the row-1 image pick is skipped. A non-null value is cast to
	 * MainActivity.MenuListener, so any other type throws ClassCastException on a row-1 tap.
	 */
	public final Marker menuListener;
	/**
	 * Raw list of menu rows. Every entry is cast to MenuItem2 and indexed directly by the tapped
	 * position, so it must line up with the adapter's rows.
	 */
	public final ArrayList items;
	public final MenuAdapter adapter;
	public final FragmentActivity activity;
	public final View headerView;
	public final View drawerPanel;
	public final Tag themeHolder;
	/**
	 * Developer id tested by r.i in the more-apps branch and handed to MessageClickListener there.
	 */
	public final String devId;
	public DrawerItemClickListener(
		Marker menuListener,
		ArrayList items,
		MenuAdapter adapter,
		FragmentActivity activity,
		View headerView,
		View drawerPanel,
		Tag themeHolder,
		String devId
	) {
		this.menuListener = menuListener;
		this.items = items;
		this.adapter = adapter;
		this.activity = activity;
		this.headerView = headerView;
		this.drawerPanel = drawerPanel;
		this.themeHolder = themeHolder;
		this.devId = devId;
	}

	/**
	 * The theme dialog's listener: holds this drawer listener for ThemeDialogFragment.applyTheme.
	 */
	public static final class HostHolder implements ThemeDialogFragment.ThemeListener {
		public final DrawerItemClickListener outer;

		public HostHolder(DrawerItemClickListener outer) {
			this.outer = outer;
		}
	}

	/**
	 * The colour sheet's listener: holds this drawer listener for PickerOkListener.
	 */
	public static final class ColorDialogCallback implements ColorPickerSheet.ColorSelectListener {
		public final DrawerItemClickListener owner;

		public ColorDialogCallback(DrawerItemClickListener owner) {
			this.owner = owner;
		}
	}

	/**
	 * The branches form an if/else-if chain on the title, so at most one action runs per tap. A
	 * title matching none of them does nothing beyond the row-1 check. Matching uses getString, so
	 * it follows the current locale's strings.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowID) {
		// This check sits outside the title chain: a row-1 tap with a listener selects an image
		// and then still goes through the title comparisons.
		if (menuListener != null) {
			if (position == 1) {
				((MainActivity.MenuListener)menuListener).selectImage();
			}
		}
		if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.selectTheme))) {
			// The dialog is created and shown only when r.a returns true for the fragment manager
			// and the class-name tag. The same tag names the shown fragment.
			if (r.a(activity.getSupportFragmentManager(), ThemeDialogFragment.class.getSimpleName())) {
				ThemeDialogFragment dialog = new ThemeDialogFragment(headerView, drawerPanel, new HostHolder(this));
                dialog.show(activity.getSupportFragmentManager(), ThemeDialogFragment.class.getSimpleName());
            }
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.selectColor))) {
			// The sheet is assembled step by step. The title row, picker row, OK button and Cancel
			// button are added to sheet.container in that order, which is their on-screen order.
			ColorPickerSheet sheet = new ColorPickerSheet(activity);
			String title = activity.getString(StringIds.selectColor);
			ViewGroup header = (ViewGroup) LayoutInflater.from(sheet.activity).inflate(LayoutResources.action_sheet_child_title, null);
			TextView headerText = (TextView) header.findViewById(IdResources.tv);
			headerText.setText(title);
			// r.a styles the text and r.c the divider line for the sheet's activity; the same pair
			// repeats for each row below.
			r.a(sheet.activity, headerText);
			r.c((Context) sheet.activity, (View) header.findViewById(IdResources.viewLine));
			sheet.container.addView(header);
			// Set before the picker is built, so the mode checks below and the start colour both
			// take the theme path. The chosen colour is delivered through ColorDialogCallback.
			sheet.themeColorMode = true;
			sheet.listener = new ColorDialogCallback(this);
			ViewGroup pickerLayout = (ViewGroup) LayoutInflater.from(sheet.activity).inflate(LayoutResources.action_sheet_child_color_picker, null);
			ColorPicker picker = (ColorPicker) pickerLayout.findViewById(IdResources.colorPicker);
			SVBar svBar = (SVBar) pickerLayout.findViewById(IdResources.svBar);
			ValueBar valueBar = (ValueBar) pickerLayout.findViewById(IdResources.valueBar);
			OpacityBar opacityBar = (OpacityBar) pickerLayout.findViewById(IdResources.opacityBar);
			TextView svBarText = (TextView) pickerLayout.findViewById(IdResources.tvSVBar);
			TextView opacityBarText = (TextView) pickerLayout.findViewById(IdResources.tvOpacityBar);
			r.a(sheet.activity, svBarText);
			r.a(sheet.activity, opacityBarText);
			r.c((Context) sheet.activity, (View) pickerLayout.findViewById(IdResources.viewLine));
			// Theme mode attaches only the value bar, hides the SV bar row and seeds initialColor
			// from r.b. The full path instead attaches the SV and opacity bars and applies
			// sheet.opacity only when it is above 0.
			if (sheet.themeColorMode) {
				picker.addValueBar(valueBar);
				pickerLayout.findViewById(IdResources.rlSVBar).setVisibility(View.GONE);
				sheet.initialColor = r.b((Context) sheet.activity);
			} else if (sheet.valueBarOnly) {
				picker.addValueBar(valueBar);
				pickerLayout.findViewById(IdResources.rlSVBar).setVisibility(View.GONE);
			} else {
				int opacity = sheet.opacity;
				if (opacity > 0) {
					opacityBar.setOpacity(opacity);
				}
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				valueBar.setVisibility(View.GONE);
				pickerLayout.findViewById(IdResources.rlOpacityBar).setVisibility(View.VISIBLE);
			}
			picker.getColor();
			// initialColor is assigned above before this call, so the picker's old-centre swatch
			// shows the starting colour.
			picker.setOldCenterColor(sheet.initialColor);
			picker.setOnColorChangedListener(null);
			sheet.container.addView(pickerLayout);
			ViewGroup okButton = (ViewGroup) LayoutInflater.from(sheet.activity).inflate(LayoutResources.action_sheet_child_button, null);
			TextView okText = (TextView) okButton.findViewById(IdResources.tv);
			okText.setText(sheet.activity.getString(StringIds.ok));
			r.a(sheet.activity, okText);
			r.c((Context) sheet.activity, (View) okButton.findViewById(IdResources.viewLine));
			sheet.container.addView(okButton);
			// The OK listener gets both the sheet and the picker so it can read the picker's
			// colour when pressed.
			okButton.setOnClickListener(new PickerOkListener(sheet, picker));
			int startColor;
			if (sheet.themeColorMode) {
				// dark and light themes start from different colors
				if (r.p(sheet.activity)) {
					startColor = r.c((Context) sheet.activity);
				} else {
					startColor = r.d((Context) sheet.activity);
				}
				sheet.setPickerColor(picker, startColor);
			} else {
				startColor = sheet.defaultColor;
				// A defaultColor of -1 means no default, so setPickerColor is skipped and the
				// picker keeps its colour.
				if (startColor != -1) {
					sheet.setPickerColor(picker, startColor);
				}
			}
			ViewGroup cancelButton = (ViewGroup) LayoutInflater.from(sheet.activity).inflate(LayoutResources.action_sheet_child_button, null);
			TextView cancelText = (TextView) cancelButton.findViewById(IdResources.tv);
			cancelText.setText(sheet.activity.getString(StringIds.cancel));
			r.a(sheet.activity, cancelText);
			r.c((Context) sheet.activity, (View) cancelButton.findViewById(IdResources.viewLine));
			cancelButton.setOnClickListener(new PickerCancelListener(sheet));
			sheet.container.addView(cancelButton);
			// The root's background is made transparent only when the sheet has that flag set.
			if (sheet.transparentBackground) {
				sheet.view.findViewById(IdResources.rlParent).setBackgroundColor(Color.TRANSPARENT);
			}
			// The dialog is created last, after every row is in sheet.view, and is anchored to the
			// bottom of the window before show.
			sheet.dialog = r.a(sheet.activity, StyleRes.dialogAnimFadeInOut);
			sheet.dialog.setContentView(sheet.view);
			sheet.dialog.getWindow().setGravity(Gravity.BOTTOM);
			sheet.dialog.show();
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.fullScreen))) {
			((MenuItem2) items.get(position)).checked = !r.o(activity);
			// Refreshing the adapter redraws the row with its flipped checkmark.
			adapter.notifyDataSetChanged();
			// Stores the negation of the current r.o result under "fullScreen". r.o is then read
			// again, so FLAG_FULLSCREEN is set or cleared according to what it returns after the
			// write.
			r.b(activity, "fullScreen", !r.o(activity));
			if (r.o(activity)) {
				activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN
				);
			} else {
				activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN
				);
			}
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.confirmExit))) {
			((MenuItem2) items.get(position)).checked = !r.n(activity);
			// This is the same toggle pattern for "confirmExit": the checkmark and the stored
			// value both take the negation of r.n, then the adapter redraws.
			r.b(activity, "confirmExit", !r.n(activity));
			adapter.notifyDataSetChanged();
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.rateApp))) {
			// Confirmation sheet: MarketClickListener runs only if the user presses OK.
			final Activity act = activity;

			ActionSheet rateSheet = new ActionSheet(act);
			String message1 = act.getString(StringIds.rateAppConfirm);
			rateSheet.addHeader(message1);
			rateSheet.addOkButton(new MarketClickListener(act));
			rateSheet.show();
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.shareApp))) {
			// Same sheet shape as the rate branch, with ShareClickListener behind OK.
			final Activity act = activity;

			ActionSheet rateSheet = new ActionSheet(act);
			String message1 = act.getString(StringIds.shareAppConfirm);
			rateSheet.addHeader(message1);
			rateSheet.addOkButton(new ShareClickListener(act));
			rateSheet.show();
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.moreApps))) {
			// The r.i result on devId decides whether the confirm button runs the network
			// request or hands devId to MessageClickListener.
			if (r.i(devId)) {
				// OK leads to InternetCheckListener, which checks connectivity before starting the
				// fetch.
				final Activity act = activity;

				ActionSheet rateSheet = new ActionSheet(act);
				String message1 = act.getString(StringIds.moreAppsConfirm);
				rateSheet.addHeader(message1);
				rateSheet.addOkButton(new InternetCheckListener(act));
				rateSheet.show();
			} else {
				// Here OK hands the stored devId straight to MessageClickListener, with no network
				// step.
				final Activity act = activity;

				ActionSheet rateSheet = new ActionSheet(act);
				String message1 = act.getString(StringIds.moreAppsConfirm);
				rateSheet.addHeader(message1);
				rateSheet.addOkButton(new MessageClickListener(act, devId));
				rateSheet.show();
			}
		} else if (((MenuItem2) items.get(position)).title.equals(activity.getString(StringIds.contactUs))) {
			String[] recipients = new String[]{"support@company.example"};
			// ACTION_SENDTO with mailto: data limits the chooser to apps that handle email; the
			// recipients and subject travel as extras.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, r.e((Context) activity));
			try {
				// The chooser title is the sendEmailToS format string filled with the first
				// recipient.
				activity.startActivity(Intent.createChooser(emailIntent, String.format(activity.getString(StringIds.sendEmailToS), recipients[0])));
			} catch (ActivityNotFoundException ex) {
				// When no app can take the intent, r.b is called with a fixed message.
				r.b(activity, "No mail app found!");
			} catch (Exception e) {
				// Any other exception from starting the chooser is passed to r.e instead of
				// escaping the tap.
				r.e(activity);
			}
		}
		
	}
}
