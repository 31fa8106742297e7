/*
 * Groups modules into movement and render kinds, each carrying the label getDisplayName returns.
 */
package com.vellenor.client.module;

public enum Category {
    MOVEMENT("Movement"),
    RENDER("Render");

    private final String displayName;

    Category(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
