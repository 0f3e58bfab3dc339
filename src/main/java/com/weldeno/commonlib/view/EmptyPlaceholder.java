/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.weldeno.commonlib.view;

class EmptyPlaceholder {
}
