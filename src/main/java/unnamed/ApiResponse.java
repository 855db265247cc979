/*
 * Immutable result holder returned by ApiClient. ApiClient sets exactly one of data and error, so
 * callers check getError first and only then read getData.
 */
package unnamed;

/**
 * Outcome of one server call: the response data, or the error that stopped the call.
 */
public class ApiResponse<T> {
    private final T data;
    private final Exception error;

    public ApiResponse(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    /**
     * @return the error, or null when the call returned data.
     */
    public Exception getError() {
        return error;
    }

    /**
     * Null when the call failed.
     */
    public T getData() {
        return data;
    }
}
