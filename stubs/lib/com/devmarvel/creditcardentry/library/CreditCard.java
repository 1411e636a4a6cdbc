/*
 * Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), which no registry
 * serves: the card that CreditCardForm hands to its CardValidCallback once all inputs are valid.
 */
package com.devmarvel.creditcardentry.library;

public class CreditCard {

    private final String cardNumber;
    private final Integer expMonth;
    private final Integer expYear;
    private final String securityCode;
    private final CardType cardType;

    CreditCard(String cardNumber, Integer expMonth, Integer expYear, String securityCode,
               CardType cardType) {
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.securityCode = securityCode;
        this.cardType = cardType;
    }

    /** The number, digits only. */
    public String getCardNumber() {
        return cardNumber;
    }

    /** 1 to 12. */
    public Integer getExpMonth() {
        return expMonth;
    }

    /** Four-digit year. */
    public Integer getExpYear() {
        return expYear;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public CardType getCardType() {
        return cardType;
    }
}
