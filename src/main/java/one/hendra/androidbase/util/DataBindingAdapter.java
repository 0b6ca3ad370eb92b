/*
 * Binds an error_message attribute to a TextInputLayout's error text; null clears the shown error.
 */
package one.hendra.androidbase.util;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class DataBindingAdapter {

    @BindingAdapter("error_message")
    public static void setErrorMessage(TextInputLayout textInputLayout, String message) {
        textInputLayout.setError(message);
    }
}
