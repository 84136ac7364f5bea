package c.c.menu;

public class MenuItem2 {
    public int iconRes;
    public String title, description;
    public boolean isHeader, selected, checkable, checked;

    /**
     * A drawer row: an icon resource (0 for none), its title and description, and whether it is a
     * section header, selected, and a checkable toggle with its state.
     */
    public MenuItem2(int iconRes, String title, String description, boolean isHeader, boolean selected, boolean checkable, boolean checked) {
        this.iconRes = iconRes; this.title = title; this.description = description; this.isHeader = isHeader; this.selected = selected; this.checkable = checkable; this.checked = checked;
    }
}
