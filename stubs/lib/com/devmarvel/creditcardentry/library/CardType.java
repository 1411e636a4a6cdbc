/*
 * Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), which no registry
 * serves: the card brands CreditCardForm tells apart by number prefix, with the lengths and CVV
 * length each brand uses. The app reads the public "name".
 */
package com.devmarvel.creditcardentry.library;

public enum CardType {
    VISA("Visa", 3, 13, 16, 19),
    MASTERCARD("MasterCard", 3, 16),
    AMEX("American Express", 4, 15),
    DISCOVER("Discover", 3, 16, 19),
    TROY("Troy", 3, 16),
    INVALID("Invalid", 3);

    public final String name;
    final int cvvLength;
    private final int[] lengths;

    CardType(String name, int cvvLength, int... lengths) {
        this.name = name;
        this.cvvLength = cvvLength;
        this.lengths = lengths;
    }

    boolean allowsLength(int length) {
        for (int l : lengths) {
            if (l == length) return true;
        }
        return false;
    }

    /** The brand of a number (digits only), from its leading digits. */
    static CardType of(String digits) {
        if (digits.startsWith("4")) return VISA;
        if (digits.startsWith("34") || digits.startsWith("37")) return AMEX;
        if (digits.startsWith("9792")) return TROY;
        if (digits.startsWith("6011") || digits.startsWith("65")) return DISCOVER;
        if (digits.length() >= 2) {
            int two = Integer.parseInt(digits.substring(0, 2));
            if (two >= 51 && two <= 55) return MASTERCARD;
        }
        if (digits.length() >= 4) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) return MASTERCARD;
        }
        return INVALID;
    }
}
