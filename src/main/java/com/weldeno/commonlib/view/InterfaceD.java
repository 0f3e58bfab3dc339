package com.weldeno.commonlib.view;

/**
 * An answer chosen in the questionnaire: the question and its option.
 */
public interface InterfaceD {
    void putmap(int questionId, int optionId);
}
