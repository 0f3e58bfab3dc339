/*
 * Empty class with no fields or methods.
 */
package com.weldeno.jimustock.stockentity;

public class MyData {
}
