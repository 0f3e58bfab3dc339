package com.weldeno.jimustock.model;

/**
 * The event posted on the EventBus when the user has logged out and the account data are cleared.
 */
public class Account {
}
