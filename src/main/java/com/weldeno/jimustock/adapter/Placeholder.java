/*
 * Empty package-private class with no members or behavior.
 */
package com.weldeno.jimustock.adapter;

class Placeholder {
}
