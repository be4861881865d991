/*
 * Declares an empty public class with no fields or methods.
 */
package ru.belvitra.myinnor;

public class DataBindingTriggerClass {
}
