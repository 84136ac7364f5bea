package app.menu;

/**
 * The one style the dialogs use, both as a dialog theme and as a window animation style.
 */
public final class StyleRes {
    /**
     * Aliases the app's R.style id, so renaming that style breaks here.
     */
    public static final int dialogAnimFadeInOut = com.drasazo.transparentphotobackground.R.style.dialogAnimFadeInOut;
}
