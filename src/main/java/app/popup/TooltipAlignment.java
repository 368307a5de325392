package app.popup;

/**
 * The side of its anchor a tooltip shows on, as the anchor's placement picks it: above (TopCenter)
 * when there is less room above than below, else below (BottomCenter). The popup reads it by
 * ordinal: 0 shifts it up, 1 down.
 */
public enum TooltipAlignment {
    TopCenter,
    BottomCenter
}
