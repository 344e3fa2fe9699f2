/*
 * TextWatcher base whose before-change and on-change callbacks are final no-ops; after each edit
 * it reads the watched view's whole text and passes it to onTextUpdated.
 */
package app.gift;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class TextChangeWatcher implements TextWatcher {
    private final TextView textView;

    public TextChangeWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is read from textView instead of the Editable argument, so subclasses always
        // get the view's full current text.
        String text = textView.getText().toString();
        onTextUpdated(textView, text);
    }

    public abstract void onTextUpdated(TextView view, String text);
}
