/*
 * Fragment base that calls the subclass hook startCodeHere once the parent's onViewCreated has
 * finished.
 */
package one.hendra.androidbase.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class BaseBasicFragment<B extends ViewDataBinding, V extends ViewModel> extends BaseFragment<B, V> {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the subclass sees its view and whatever the parent set up.
        startCodeHere();
    }

    protected abstract void startCodeHere();
}
