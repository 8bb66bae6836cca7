/*
 * Empty class; it declares no fields or methods.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

public class T_Weight {
}
