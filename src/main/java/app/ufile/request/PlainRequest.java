/*
 * Adds nothing to the shared request fields and methods it inherits.
 */
package app.ufile.request;

public final class PlainRequest extends BaseRequest {

}
