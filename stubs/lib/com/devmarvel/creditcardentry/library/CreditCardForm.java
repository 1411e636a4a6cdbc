/*
 * Stand-in for the CreditCardEntry library (com.devmarvel.creditcardentry), which no registry
 * serves: a view with card number, expiry (MM/YY) and CVV inputs. Whenever all three become valid
 * (known brand, allowed length, Luhn check, expiry not past, CVV length of the brand) it hands
 * the card to the callback set with setOnCardValidCallback, the only member the app calls.
 */
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CreditCardForm extends LinearLayout {

    private final EditText mNumber;
    private final EditText mExpiry;
    private final EditText mCvv;
    private CardValidCallback mCallback;

    public CreditCardForm(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only the LinearLayout constructor, so this stub ignores any form
     * settings given in XML, unlike the CreditCardEntry library, whose form reads its own
     * attributes, such as hints, text colours and whether the expiry, security code and zip inputs
     * are shown.
     */
    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mNumber = addInput(context, "Card number", 19, 3f);
        mExpiry = addInput(context, "MM/YY", 5, 1.2f);
        mExpiry.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        mCvv = addInput(context, "CVV", 4, 1f);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCard();
            }
        };
        mNumber.addTextChangedListener(watcher);
        mExpiry.addTextChangedListener(watcher);
        mCvv.addTextChangedListener(watcher);
    }

    private EditText addInput(Context context, String hint, int maxLength, float weight) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return input;
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        mCallback = callback;
    }

    private void checkCard() {
        String number = mNumber.getText().toString().replaceAll("\\D", "");
        CardType type = CardType.of(number);
        if (type == CardType.INVALID || !type.allowsLength(number.length()) || !luhn(number)) {
            return;
        }
        String expiry = mExpiry.getText().toString().replaceAll("\\D", "");
        if (expiry.length() != 4) {
            return;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(2));
        if (month < 1 || month > 12) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth)) {
            return;
        }
        String cvv = mCvv.getText().toString().replaceAll("\\D", "");
        if (cvv.length() != type.cvvLength) {
            return;
        }
        if (mCallback != null) {
            mCallback.cardValid(new CreditCard(number, month, year, cvv, type));
        }
    }

    /** The Luhn checksum: doubling every second digit from the right, the sum ends in 0. */
    private static boolean luhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
