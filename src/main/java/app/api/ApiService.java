/*
 * Declares an empty interface with no methods and no constants.
 */
package app.api;

public interface ApiService {

}
