/*
 * Result callback without data: onSuccess or onError.
 */
package sk.o2.vyhody.utils;

public interface ApiCallback {
	void onSuccess();

	void onError();
}
