/*
 * Declares an empty public class with no fields or methods.
 */
package com.dralenia.livetracking;

public class DataBindingTriggerClass {

}
