/*
 * Exposes a DataSource and a PlayerCommand request through two getters.
 */
package app.request2;

import core.DataSource;

public interface RequestHolder {
    DataSource getSource();

    PlayerCommand getRequest();
}
