/*
 * Holds an error flag and a message, compared and copied by value.
 */
package sk.o2.vyhody.objects

data class ApiError (val error: Boolean, val message: String)
