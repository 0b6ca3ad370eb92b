package one.hendra.androidnetworkbase;

public class Event <T>{

    private boolean mHasBeenHandled;
    private T mContent;



    /**
     * The handled flag starts false; only setHasBeenHandled changes it.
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

    public T getContentAndHandle() {
        return mContent;
    }

}
