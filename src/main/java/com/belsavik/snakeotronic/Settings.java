/*
 * Declares an empty class that holds no fields or methods.
 */
package com.belsavik.snakeotronic;

public class Settings {
}
