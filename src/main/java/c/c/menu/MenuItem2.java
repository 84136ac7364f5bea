package c.c.menu;

public class MenuItem2 {
    public int titleRes;
    public String title, subtitle;
    public boolean enabled, visible, checked, selectable;

    /**
     * Takes both a string resource id and a literal title; this class does not decide which one
     * wins.
     */
    public MenuItem2(int titleRes, String title, String subtitle, boolean enabled, boolean visible, boolean checked, boolean selectable) {
        this.titleRes = titleRes; this.title = title; this.subtitle = subtitle; this.enabled = enabled; this.visible = visible; this.checked = checked; this.selectable = selectable;
    }
}
