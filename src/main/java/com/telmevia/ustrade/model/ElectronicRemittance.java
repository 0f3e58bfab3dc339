/*
 * Describes an outgoing wire: the source account, a full- or partial-balance choice through
 * DisbursementTypeEnum, and the amount. It also holds the beneficiary's name and address, and the
 * receiving bank's details, with recipientBankType set to ABA or BIC.
 */
package com.telmevia.ustrade.model;

import java.math.BigDecimal;
import java.util.List;

public class ElectronicRemittance {
    public String apexAccount;
    public DisbursementTypeEnum disbursementTypeEnum;
    public String externalTransferId;
    public BigDecimal amount;
    public String beneficiaryAccount;
    public List<String> beneficiaryAddresses;
    public String beneficiaryCountry;
    public String beneficiaryName;
    public String beneficiaryPostalCode;
    public String beneficiaryProvince;
    /**
     * A primitive boolean, so it is false unless set.
     */
    public boolean beneficiaryThirdParty;
    public String recipientBankAdditionalInformation;
    public String recipientBankCountry;
    public String recipientBankId;
    public String recipientBankName;
    public String recipientBankProvince;
    public String recipientBankCity;
    public String recipientPostalCode;
    public RecipientBankTypeEnum recipientBankType;
    public String beneficiaryCity;
}
