/*
 * Package-private value pair with no getters or setters; both fields are fixed once constructed.
 */
package com.dralenia.livetracking.Models.directionModules;

/**
 * Pairs a display text with its numeric value; both are set only by the constructor.
 */
class Duration {
    private String text;
    private int value;

    Duration(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
