/*
 * Row model for the language picker; title and code are fixed, and selected is the only field that
 * changes after construction.
 */
package com.dralenia.livetracking.Models.staticModels;

/**
 * One language choice: the shown title, the code stored by UserSettings.setLang ("en" or "ar")
 * and whether it is the selected one.
 */
public class LanguageItem {

    private String title;
    private String code;
    /**
     * Nothing here keeps only one item selected; that is left to the code that changes the list.
     */
    private boolean selected;

    public LanguageItem(String title, String code, boolean selected) {
        this.title = title;
        this.code = code;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
