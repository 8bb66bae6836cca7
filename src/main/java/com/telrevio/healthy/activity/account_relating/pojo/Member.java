/*
 * Empty class: no fields, constructors beyond default, or methods.
 */
package com.telrevio.healthy.activity.account_relating.pojo;

public class Member {
}
