package app.core.util;

/**
 * Options of the nearby screens' radius dialog: index 0 is the prompt, the others are km.
 */
public class Constants {

    /**
     * Index 0 must stay the prompt. Any other selected index maps to its km value.
     */
    public static final String[] RADIUS_OPTIONS = {"Select radius", "5", "10", "15", "20"};
}
