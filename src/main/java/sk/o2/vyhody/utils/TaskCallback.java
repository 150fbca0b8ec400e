/*
 * Declares two no-argument void hooks, onFinish and onError, for implementers.
 */
package sk.o2.vyhody.utils;

public interface TaskCallback {
	void onFinish();
	void onError();
}
