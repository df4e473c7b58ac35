/*
 * Immutable row model: the constructor sets the title once and there is no setter.
 */
package com.dralenia.livetracking.Models.staticModels;

/**
 * One row of the account menu; only a title.
 */
public class MenuItems {

    private String title;

    public MenuItems(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
