package com.gartenix.android.view.wiget.textwatcher;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into an EditText with spaces as the SpaceType prescribes (phone
 * "138 0013 8000", ID card "110101 19900307 123X", bank card in fours), keeping the cursor after
 * the same character; getTextNotSpace gives the text without the spaces.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    /** How the text is grouped; the numbers are the group lengths, the last one repeats. */
    public enum SpaceType {
        /**
         * After 3, 4, 4 the last length repeats, so digits past eleven continue in fours.
         */
        mobilePhoneNumberType(3, 4, 4),
        IDCardNumberType(6, 8, 4),
        bankCardNumberType(4);

        final int[] groups;

        SpaceType(int... groups) {
            this.groups = groups;
        }
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.bankCardNumberType;
    /**
     * Set while the text is rewritten, because s.replace calls afterTextChanged again.
     */
    private boolean formatting;

    /**
     * Watches editText, which takes at most maxLength characters, spaces included.
     */
    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // Replaces any filters the EditText already had. The limit counts spaces as well.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        // Regroups any text already there in the new pattern at once.
        afterTextChanged(editText.getText());
    }

    public String getTextNotSpace() {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Counts the non-space characters before the cursor, so the cursor can return after the
        // same character once spaces move. For example, "1380" with the cursor at 4 becomes "138
        // 0" with the cursor at 5.
        int cursor = editText.getSelectionEnd();
        int kept = 0;
        for (int i = 0; i < Math.min(cursor, s.length()); i++) {
            if (s.charAt(i) != ' ') {
                kept++;
            }
        }
        // Only spaces are removed. Any other character counts toward the groups.
        String digits = s.toString().replace(" ", "");
        StringBuilder spaced = new StringBuilder();
        int newCursor = 0;
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Clamped to the last entry so the last group length repeats.
            int groupLength = spaceType.groups[Math.min(group, spaceType.groups.length - 1)];
            // A space goes in only before a following character, so the text never ends in a
            // space.
            if (inGroup == groupLength) {
                spaced.append(' ');
                group++;
                inGroup = 0;
            }
            spaced.append(digits.charAt(i));
            inGroup++;
            // Stays 0 when no character preceded the cursor.
            if (i < kept) {
                newCursor = spaced.length();
            }
        }
        // Rewrites only on a change, which also ends the second pass started by the replace.
        if (!spaced.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), spaced);
            formatting = false;
            // min keeps the cursor in range if the rewritten text came out shorter than newCursor.
            editText.setSelection(Math.min(newCursor, editText.length()));
        }
    }
}
