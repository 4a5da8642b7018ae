/*
 * Empty public class that declares no members, so instances carry no state.
 */
package com.velvetec.client;

public class RequestInfo {
}
