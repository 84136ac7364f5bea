/*
 * Binds a list of MenuItem2 entries to recycled list rows, drawing each entry as either a section
 * header or a selectable item. getView reuses a row's ViewHolder when a row is passed back. It
 * then resets every view from the item: layout, background, texts, icon, checkbox or arrow, and
 * colours. Each bind sets all of these, so a recycled row keeps nothing from the item it showed
 * before.
 */
package app.menu2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.r;

import app.menu.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;

import c.c.menu.MenuItem2;

import java.util.List;

public class MenuAdapter extends BaseAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    public List<MenuItem2> items;

    /**
     * Returns the first index holding an item equal to the one at position, so with duplicates the
     * id can be smaller than the position: if items 0 and 3 are equal, position 3 gets id 0.
     */
    @Override
    public long getItemId(int position) {
        return this.items.indexOf(this.items.get(position));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches the child lookups so recycled rows skip findViewById.
        ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with no parent; the list attaches the row once it is returned.
            view = this.inflater.inflate(LayoutResources.item_menu, null);
            holder.titleLayout = (RelativeLayout) view.findViewById(IdResources.rlTitle);
            holder.itemLayout = (RelativeLayout) view.findViewById(IdResources.rlItem);
            holder.titleText = (TextView) view.findViewById(IdResources.tvTitle);
            holder.titleDesText = (TextView) view.findViewById(IdResources.tvTitleDes);
            holder.itemText = (TextView) view.findViewById(IdResources.tvItem);
            holder.itemDesText = (TextView) view.findViewById(IdResources.tvItemDes);
            holder.iconImage = (ImageView) view.findViewById(IdResources.ivIcon);
            holder.rightImage = (ImageView) view.findViewById(IdResources.ivRight);
            holder.checkboxImage = (ImageView) view.findViewById(IdResources.ivCheckbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MenuItem2 item = this.items.get(position);
        // Both drawables are chosen from the same r.p test; the selected one is kept only when
        // item.selected is true.
        int backgroundRes;
        if (r.p(this.activity)) {
            backgroundRes = DrawableResources.list_selector_selected;
        } else {
            backgroundRes = DrawableResources.list_selector_dark_selected;
        }
        int selector;
        if (r.p(this.activity)) {
            selector = DrawableResources.list_selector;
        } else {
            selector = DrawableResources.list_selector_dark;
        }
        // A row shows exactly one of its two layouts, picked by isHeader.
        holder.titleLayout.setVisibility(item.isHeader ? View.VISIBLE : View.GONE);
        holder.itemLayout.setVisibility(item.isHeader ? View.GONE : View.VISIBLE);
        if (!item.selected) {
            backgroundRes = selector;
        }
        holder.itemLayout.setBackgroundResource(backgroundRes);
        // Both title views get the text, whichever layout is visible.
        holder.titleText.setText(item.title);
        holder.itemText.setText(item.title);
        // When r.i accepts the description, both description views are hidden; otherwise both show
        // it.
        if (r.i(item.description)) {
            holder.itemDesText.setVisibility(View.GONE);
            holder.titleDesText.setVisibility(View.GONE);
        } else {
            holder.itemDesText.setVisibility(View.VISIBLE);
            holder.itemDesText.setText(item.description);
            holder.titleDesText.setVisibility(View.VISIBLE);
            holder.titleDesText.setText(item.description);
        }
        // An iconRes of 0 hides the icon and clears its drawable, so a recycled row drops the
        // previous image.
        holder.iconImage.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);
        if (item.iconRes == 0) {
            holder.iconImage.setImageDrawable(null);
        } else {
            holder.iconImage.setImageResource(item.iconRes);
        }
        // Checkbox and right arrow are mutually exclusive: checkable rows show the box, all others
        // show the arrow.
        holder.checkboxImage.setVisibility(item.checkable ? View.VISIBLE : View.GONE);
        // The checked or unchecked image is set even when the box is hidden.
        holder.checkboxImage.setImageResource(item.checked ? DrawableResources.ic_checkbox_checked : DrawableResources.ic_checkbox_uncheck);
        holder.rightImage.setVisibility(item.checkable ? View.GONE : View.VISIBLE);
        r.a(this.activity, holder.titleText);
        r.b(this.activity, holder.titleDesText);
        r.a(this.activity, holder.iconImage);
        r.a(this.activity, holder.itemText);
        r.b(this.activity, holder.itemDesText);
        r.a(this.activity, holder.checkboxImage);
        r.c(this.activity, holder.rightImage);
        return view;
    }

    public MenuAdapter(Activity activity, List<MenuItem2> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    /**
     * Per-row cache of child views, stored as the row's tag.
     */
    public static class ViewHolder {
        public RelativeLayout titleLayout;
        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView titleDesText;
        public TextView itemText;
        public TextView itemDesText;
        public ImageView iconImage;
        public ImageView rightImage;
        public ImageView checkboxImage;
    }
}
