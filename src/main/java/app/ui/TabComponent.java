/*
 * Lists three components, Tabs, Indicator and Separator, in that ordinal order.
 */
package app.ui;

public enum TabComponent {
    Tabs,
    Indicator,
    Separator
}
