/*
 * Declares nothing, so an instance has no data to carry.
 */
package com.telrevio.healthy.activity.weight.model;

public class UploadWeight {
}
