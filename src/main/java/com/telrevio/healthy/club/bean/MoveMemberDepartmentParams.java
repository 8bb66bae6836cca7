/*
 * Empty class: nothing declared inside its body.
 */
package com.telrevio.healthy.club.bean;

public class MoveMemberDepartmentParams {
}
