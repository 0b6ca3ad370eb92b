/*
 * Base for fragments that pair a data-binding layout with a view model. onCreateView inflates
 * layoutView() with DataBindingUtil, then gets viewModelClass() from a ViewModelProvider scoped to
 * this fragment. Subclasses read both through getBinding and getViewModel, which return null
 * before onCreateView has run.
 */
package one.hendra.androidbase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Inflates layoutView() through data binding and makes the view model of viewModelClass() with
 * getViewModelFactory(); the view model lives as long as the fragment, not its view.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends ViewModel> extends Fragment {

    private B mBinding;
    private V mViewModel;

    protected abstract Class viewModelClass();

    protected abstract Integer layoutView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutView(), container, false);
        // Because the provider is scoped to the fragment, each onCreateView returns the same
        // instance while the fragment lives. The unchecked cast holds only when viewModelClass()
        // matches V.
        mViewModel = (V) new ViewModelProvider(this, getViewModelFactory()).get(viewModelClass());
        return mBinding.getRoot();
    }

    /**
     * Override to give the view model constructor arguments of its own.
     */
    @NonNull
    public ViewModelProvider.AndroidViewModelFactory getViewModelFactory() {
        // This factory passes the Application to AndroidViewModel constructors.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication());
    }

    public B getBinding() {
        return mBinding;
    }

    public V getViewModel() {
        return mViewModel;
    }
}
