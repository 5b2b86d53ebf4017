/*
 * Carries no data; posting it signals that a payment went through.
 */
package com.live.shoplib.bean;

public class PayFinishEvent {
}
