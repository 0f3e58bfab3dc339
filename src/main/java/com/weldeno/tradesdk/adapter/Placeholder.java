/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.weldeno.tradesdk.adapter;

class Placeholder {}
