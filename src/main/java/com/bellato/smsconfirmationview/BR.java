/*
 * Assigns each of twelve names a distinct integer identifier, numbered 1 to 12 in alphabetical
 * order of name, with _all kept at 0.
 */
package com.bellato.smsconfirmationview;

public class BR {
  /**
   * Zero sits below every named identifier.
   */
  public static final int _all = 0;

  public static final int active_services = 1;

  public static final int connection = 2;

  public static final int cs = 3;

  public static final int ipaddress = 4;

  public static final int message = 5;

  public static final int messages = 6;

  public static final int newUser = 7;

  public static final int pay = 8;

  public static final int points = 9;

  public static final int rate = 10;

  public static final int topics = 11;

  public static final int user = 12;
}
