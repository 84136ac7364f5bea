/*
 * Gives each named animation a fixed int identifier. Values rise with the alphabetical order of
 * the names, but with gaps: cycle_7 is 2130771994, right after blink at 2130771981.
 */
package app.resources;

/**
 * Each field is static final and set from a literal, so it is a compile-time constant. javac
 * copies the value into every class that reads it, so a changed value only reaches those classes
 * after they are recompiled. The names can also serve as switch case labels.
 */
public final class AnimResources {
    public static final int alpha = 2130771980;
    public static final int blink = 2130771981;
    public static final int cycle_7 = 2130771994;
    public static final int rotate_spinner = 2130771995;
    public static final int shake = 2130771996;
    public static final int slide_down_in = 2130771997;
    public static final int slide_down_out = 2130771998;
    public static final int slide_left_in = 2130771999;
    public static final int slide_left_out = 2130772000;
    public static final int slide_right_in = 2130772001;
    public static final int slide_right_out = 2130772002;
    public static final int slide_up_in = 2130772003;
    public static final int slide_up_out = 2130772004;
    public static final int zoom_enter = 2130772007;
    public static final int zoom_exit = 2130772008;
}
