/*
 * Declares an empty model class that has no fields or methods yet.
 */
package com.hh.ggr.model;

public class PushModel {

}
