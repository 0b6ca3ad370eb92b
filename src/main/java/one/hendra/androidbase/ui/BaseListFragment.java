/*
 * Fragment base for lists that, after the parent's view setup, creates the adapter, attaches the
 * subclass's listener, then calls startCodeHere.
 */
package one.hendra.androidbase.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class BaseListFragment<B extends ViewDataBinding, V extends ViewModel, M, A extends BaseListAdapter> extends BaseFragment<B,V> {

    private A mAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists before startCodeHere runs, so subclasses can call getAdapter there.
        // Before onViewCreated it returns null.
        mAdapter = adapter();
        mAdapter.setListener(listener());
        startCodeHere();
    }

    protected abstract A adapter();

    protected abstract BaseListListener<M> listener();

    protected abstract void startCodeHere();

    public A getAdapter() {
        return mAdapter;
    }
}
