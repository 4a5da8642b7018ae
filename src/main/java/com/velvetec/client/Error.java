/*
 * Empty class whose instances the listener callbacks receive together with a message.
 */
package com.velvetec.client;

public class Error {
}
