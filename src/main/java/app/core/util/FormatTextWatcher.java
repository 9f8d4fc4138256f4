/*
 * Reformats a CNIC field after each edit. It strips every non-digit, keeps at most 13 digits and
 * inserts dashes, and writes the result back only when it differs from the current text.
 */
package app.core.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a CNIC as it is typed: the digits are grouped as #####-#######-# (15 characters).
 */
public class FormatTextWatcher implements TextWatcher {
    public final EditText editText;

    public FormatTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 13) {
            digits = digits.substring(0, 13);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Dashes go before digit indexes 5 and 12. For example, 1234567890123 becomes
            // 12345-6789012-3, while seven digits give 12345-67.
            if (i == 5 || i == 12) {
                formatted.append('-');
            }
            formatted.append(digits.charAt(i));
        }
        // The listener is removed while setText runs, otherwise the call would re-enter
        // afterTextChanged. Afterwards the cursor is moved to the end of the rewritten text.
        if (!formatted.toString().equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
