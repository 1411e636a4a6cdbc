/*
 * Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), which no registry
 * serves: the callback CreditCardForm calls when its inputs hold a valid card.
 */
package com.devmarvel.creditcardentry.library;

public interface CardValidCallback {
    void cardValid(CreditCard card);
}
