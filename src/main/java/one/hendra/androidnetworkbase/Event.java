/*
 * Wraps a value with a handled flag so consumers can skip content already taken. getContent reads
 * without marking, and getContentAndHandle marks the flag before returning.
 */
package one.hendra.androidnetworkbase;

public class Event <T>{

    private boolean mHasBeenHandled;
    private T mContent;



    /**
     * The handled flag starts false; getContentAndHandle and setHasBeenHandled set it.
     */
    public Event(T content) {
        this.mContent = content;
    }

    public boolean isHasBeenHandled() {
        return mHasBeenHandled;
    }

    public void setHasBeenHandled(boolean hasBeenHandled) {
        mHasBeenHandled = hasBeenHandled;
    }

    public T getContent() {
        return mContent;
    }

    /**
     * The content is returned even when already handled, so callers must check isHasBeenHandled
     * first.
     */
    public T getContentAndHandle() {
        mHasBeenHandled = true;
        return mContent;
    }

}
