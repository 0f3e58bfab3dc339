package com.telmevia.ustrade.model;

import java.io.Serializable;
import java.util.List;

/**
 * A city and the bank branches in it.
 */
public class WithdrwCity implements Serializable {
    public String city;
    public List<WithdrawBranch> withdrawBranches;
}
