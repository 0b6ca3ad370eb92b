/*
 * Data-binding adapters for Android views: one adds a RecyclerView decoration, a two-way pair ties
 * a double to a text field's text, four load images with Glide from a path or File with an
 * optional placeholder, and two show a double as Indonesian-locale currency text. Each image
 * adapter builds one Glide request chain, picked by whether a placeholder or file is given. Both
 * price adapters share getNumberFormat, which builds a new formatter on each call.
 */
package com.misavia.bmn.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class DataBindingAdapter {

    @BindingAdapter("itemDecoration")
    public static void setItemDecoration(RecyclerView view, RecyclerView.ItemDecoration decoration) {
        // Adds rather than replaces, so each time this binding runs, another decoration is stacked
        // on the list.
        view.addItemDecoration(decoration);
    }

    @InverseBindingAdapter(attribute = "number_double")
    public static double getTextDouble(TextInputEditText textInputEditText) {
        try {
            return Double.parseDouble(textInputEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uses Double's string form, so 5 is shown as "5.0", but leaves text that already reads as the
     * value alone, so typing is not rewritten.
     */
    @BindingAdapter("number_double")
    public static void setText(TextInputEditText textInputEditText, double value) {
        // Unparsable text reads as 0, so a value of 0 leaves empty or partial text such as "-" as
        // it is.
        if (getTextDouble(textInputEditText) != value)
            textInputEditText.setText(value+"");
    }



    @BindingAdapter(value = {"image_path","placeholder"},requireAll = false)
    public static void setImagePath(ImageView view, String imagePath, Drawable placeholder) {
        if(placeholder == null){
            Glide.with(view.getContext()).load(imagePath).centerCrop().into(view);
        }else {
            // The placeholder is also set as the error image, so a failed load shows it too.
            Glide.with(view.getContext()).load(imagePath).placeholder(placeholder).error(placeholder).centerCrop().into(view);
        }
    }

    @BindingAdapter(value = {"image_path_stretch","placeholder"},requireAll = false)
    public static void setImagePathStretch(ImageView view, String imagePath, Drawable placeholder) {
        if(placeholder == null){
            // No centerCrop is requested here, so the view's own scale type decides how the image
            // fits.
            Glide.with(view.getContext()).load(imagePath).into(view);
        }else {
            Glide.with(view.getContext()).load(imagePath).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    @BindingAdapter(value = {"image_file","placeholder"},requireAll = false)
    public static void setImageFile(ImageView view, File imageFile, Drawable placeholder){
        if(placeholder == null){
            Glide.with(view.getContext()).load(imageFile).centerCrop().into(view);
        }else {
            // Unlike the path adapters, this sets the placeholder only while loading and not as
            // the error image.
            Glide.with(view.getContext()).load(imageFile).placeholder(placeholder).centerCrop().into(view);
        }
    }

    @BindingAdapter(value = {"image_default_path","image_file"},requireAll = false)
    public static void setImageFile(ImageView view, String imagePath, File imageFile){
        // A non-null file takes priority, and the path is loaded only when no file is given.
        if(imageFile != null){
            Glide.with(view.getContext()).load(imageFile).centerCrop().into(view);
        }else{
            Glide.with(view.getContext()).load(imagePath).centerCrop().into(view);
        }
    }

    @BindingAdapter("price")
    public static void setPriceTextView(TextView textView, double price){
        String formattedPrice = getNumberFormat().format(price);
        textView.setText(formattedPrice);
    }

    @BindingAdapter("number_double_format")
    public static void setPriceTextInputEditText(TextInputEditText textView, double price){
        String formattedPrice = getNumberFormat().format(price);
        // Sets formatted currency text, symbol and grouping included, on every binding, whatever
        // the field currently holds.
        textView.setText(formattedPrice);
    }

    // Rupiah currency format without fraction digits, rounded up
    private static NumberFormat getNumberFormat(){
        Locale indonesia = new Locale("in", "ID");
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(indonesia);
        numberFormat.setMaximumFractionDigits(0);
        // CEILING rounds toward positive infinity, so 1500.2 shows as 1501 and -1500.7 as -1500.
        numberFormat.setRoundingMode(RoundingMode.CEILING);
        return numberFormat;
    }
}
