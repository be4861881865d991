/*
 * Adds nothing to TelecomService, so it parses exactly the same JSON fields.
 */
package ru.belvitra.myinnor.models;

public class FromUtm extends TelecomService{
}
