package com.telmevia.ustrade.model;

import java.io.Serializable;

/**
 * A bank branch that withdrawals can be wired to, with its SWIFT code.
 */
public class WithdrawBranch implements Serializable {
    public String branchName;
    public String swiftCode;
}
