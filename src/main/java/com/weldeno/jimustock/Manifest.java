/*
 * Holds the name of the app's custom MIPUSH_RECEIVE permission as a constant.
 */
package com.weldeno.jimustock;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.weldeno.jimustock.permission.MIPUSH_RECEIVE";
  }
}
