/*
 * Holds two fixed float sizes for tabs: a height of 58 and a padding of 40.
 */
package app.ui;

public abstract class TabDimensions {
    public static final float tabHeight = 58;
    public static final float tabPadding = 40;
}
