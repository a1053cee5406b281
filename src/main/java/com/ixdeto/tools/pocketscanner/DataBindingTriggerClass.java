/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixdeto.tools.pocketscanner;

public class DataBindingTriggerClass {
}
