/*
 * A single-method callback that receives a result as an ErrorInfo.
 */
package auth.result;

public interface ResultListener {
    void onResult(ErrorInfo errorInfo);
}
