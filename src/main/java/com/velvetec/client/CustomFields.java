/*
 * Empty public class with no fields or methods, so instances hold no state.
 */
package com.velvetec.client;

public class CustomFields {
}
