/*
 * Empty model class with no fields or methods, so its instances carry no data.
 */
package ru.belvitra.myinnor.models;

public class ActiveServices {
}
