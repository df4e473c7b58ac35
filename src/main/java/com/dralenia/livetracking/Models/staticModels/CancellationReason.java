/*
 * List item for the cancel sheet. id and title are fixed at construction; selected starts false
 * and changes as the driver picks a reason.
 */
package com.dralenia.livetracking.Models.staticModels;

/**
 * One reason for cancelling an order: the id sent as UpdateStatus.reason, its title and whether
 * it is the chosen one.
 */
public class CancellationReason {

    private int id;
    private String title;
    /**
     * Nothing in this class keeps only one reason selected; that is up to the code that changes
     * the list.
     */
    private boolean selected;

    public CancellationReason(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
