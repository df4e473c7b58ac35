/*
 * Holds a text label and an integer value, set only through the constructor.
 */
package com.dralenia.livetracking.Models.directionModules;

class Distance {
    private String text;
    private int value;

    Distance(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
