/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package com.hh.ggr.http;

public class ApiException extends RuntimeException {
}
