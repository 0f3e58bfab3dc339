/*
 * Single-method contract through which a fragment is told to refresh itself.
 */
package com.weldeno.commonlib.interfaces;

public interface FragmentUpdateble 
{
    void upDate();
}
