/*
 * Holds no fields or methods.
 */
package com.jy.gamesdk;

public class SDKTools {
}
