/*
 * MutableLiveData for one-off actions. sendAction clears a handled flag and sets the value. Each
 * observer's wrapper forwards a value only while the flag is clear, then sets it.
 */
package one.hendra.androidbase.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ActionLiveData<T> extends MutableLiveData<T> {

    public class ActionData {

    }

    /**
     * One flag is shared by all observers, so with several, only the first to receive a value gets
     * it. A late observer gets nothing until the next sendAction.
     */
    private boolean mHasBeenHandled;

    // Delivers each sent action only once, not again on re-observation
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (mHasBeenHandled) {
                    return;
                }
                mHasBeenHandled = true;
                observer.onChanged(t);
            }
        });
    }

    public void sendAction(T t) {
        // setValue must run on the main thread, so this must too.
        mHasBeenHandled = false;
        setValue(t);
    }

    public void sendAction() {
        mHasBeenHandled = false;
        setValue(null);
    }
}
