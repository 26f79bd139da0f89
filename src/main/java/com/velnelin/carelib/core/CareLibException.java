package com.velnelin.carelib.core;

/**
 * Checked exception for library operations that cannot be carried out.
 */
public class CareLibException extends Exception {
}
