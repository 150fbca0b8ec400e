/*
 * Declares one no-argument void onClick method for callers to implement.
 */
package sk.o2.vyhody.utils;

public interface OnErrorAcceptedCallback {
	void onClick();
}
