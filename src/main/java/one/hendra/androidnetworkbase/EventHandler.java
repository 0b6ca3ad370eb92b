/*
 * Does all its work in the constructor: creating an instance consumes the event and calls the
 * overridden methods at once.
 */
package one.hendra.androidnetworkbase;

/**
 * Hands an event's resource to onSuccess with the response's code and data; globalAction runs
 * whenever a request has ended, with success or error. A loading event calls neither.
 */
public abstract class EventHandler<T> {

    /**
     * onSuccess and globalAction run from here, before a subclass's own field initializers, so
     * overrides cannot rely on fields the subclass sets itself.
     */
    public EventHandler(Event<Resource<T>> event) {
        // A null event, as from a LiveData with no value yet, is ignored.
        if (event == null) {
            return;
        }
        Resource<T> resource = event.getContentAndHandle();
        if (resource.status == Resource.Status.LOADING) {
            return;
        }
        if (resource.status == Resource.Status.SUCCESS) {
            onSuccess(resource.code, resource.data);
        }
        globalAction();
    }

    public abstract void onSuccess(Integer code, T data);

    public void globalAction() {
    }
}
