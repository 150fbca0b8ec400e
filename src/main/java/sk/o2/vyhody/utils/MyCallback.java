/*
 * Completion callback without result or error.
 */
package sk.o2.vyhody.utils;

public interface MyCallback {
	void onFinish();
}
