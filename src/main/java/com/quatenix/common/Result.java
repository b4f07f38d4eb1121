/*
 * Abstract base with no members, extended by the result kinds such as ErrorResult and
 * LoadingResult.
 */
package com.quatenix.common;

public abstract class Result {
}
