/*
 * Declares an empty public class with no members of its own.
 */
package com.telrevio.healthy.moldel.version_3;

public class FindPassword {
}
