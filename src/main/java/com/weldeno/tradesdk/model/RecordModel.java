/*
 * Declares a public class with no fields or methods.
 */
package com.weldeno.tradesdk.model;

public class RecordModel {
}
