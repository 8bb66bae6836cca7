/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.telrevio.healthy.voice.moldel;

public class TopicMessage {
}
