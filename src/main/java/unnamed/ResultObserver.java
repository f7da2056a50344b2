/*
 * Observer callbacks for subscription, success, error and completion of a result.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
	void onSubscribe(Disposable disposable);

	void onSuccess(T result);

	void onError(Throwable error);

	void onComplete();
}
