/*
 * Carries the strings for a wire email: the user's account id, bank name and bank info URL, and
 * the Apex account's and bank's name, address, number and SWIFT code.
 */
package com.telmevia.ustrade.model;

public class WireSendEmail {
    public String usAccountId;
    public String userBankInfoUrl;
    public String userBankName;
    public String apexAccountAddress;
    public String apexAccountName;
    public String apexAccountNumber;
    public String apexBankAddress;
    public String apexBankName;
    public String apexSwiftCode;

    /**
     * userBankName comes before userBankInfoUrl here, the reverse of the field order; all nine are
     * plain strings, so callers must follow the parameter order exactly.
     */
    public WireSendEmail(String usAccountId, String userBankName, String userBankInfoUrl, String apexAccountAddress, String apexAccountName, String apexAccountNumber, String apexBankAddress, String apexBankName, String apexSwiftCode) {
        this.usAccountId = usAccountId;
        this.userBankInfoUrl = userBankInfoUrl;
        this.userBankName = userBankName;
        this.apexAccountAddress = apexAccountAddress;
        this.apexAccountName = apexAccountName;
        this.apexAccountNumber = apexAccountNumber;
        this.apexBankAddress = apexBankAddress;
        this.apexBankName = apexBankName;
        this.apexSwiftCode = apexSwiftCode;
    }
}
