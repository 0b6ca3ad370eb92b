/*
 * Base for repository requests. Subclasses supply the Retrofit call and a mapper from the response
 * type to the result type. asLiveData runs the call and reports its progress through one LiveData
 * of Events.
 */
package one.hendra.androidnetworkbase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one request: asLiveData() reports loading, then success with the response's code, message
 * and mapped data, or an error when the call fails. The answer is posted, so it reaches the main
 * thread from whichever thread the call ends on.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * One LiveData per instance, and asLiveData always returns this same object.
     */
    private final MutableLiveData<Event<Resource<ResultType>>> mResult = new MutableLiveData<>();

    public abstract Call<ApiResponse<RequestType>> loadFromNetwork();

    public abstract ResultType networkMapper(RequestType networkResponse);

    /**
     * A cached copy for later use; no repository keeps one yet, so it is not read.
     */
    public abstract LiveData<ResultType> loadFromLocal();

    public LiveData<Event<Resource<ResultType>>> asLiveData() {
        // setValue, unlike postValue, requires the main thread, so asLiveData must be called from
        // it.
        mResult.setValue(new Event<>(Resource.<ResultType>loading(null)));
        // enqueue returns at once, so the caller sees the loading state first and the answer
        // later.
        loadFromNetwork().enqueue(new Callback<ApiResponse<RequestType>>() {
            @Override
            public void onResponse(Call<ApiResponse<RequestType>> call, Response<ApiResponse<RequestType>> response) {
                ApiResponse<RequestType> body = response.body();
                // A 2xx status with a parsed body counts as success. A 404 or an empty body
                // becomes an error carrying the HTTP reason phrase from response.message().
                if (response.isSuccessful() && body != null) {
                    // The body's own code and message travel with the mapped data.
                    mResult.postValue(new Event<>(Resource.success(body.code, body.message, networkMapper(body.data))));
                } else {
                    mResult.postValue(new Event<>(Resource.<ResultType>error(response.message())));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<RequestType>> call, Throwable t) {
                // Network failures, timeouts and body conversion errors land here. The throwable's
                // message, which may be null, becomes the error text.
                mResult.postValue(new Event<>(Resource.<ResultType>error(t.getMessage())));
            }
        });
        return mResult;
    }
}
