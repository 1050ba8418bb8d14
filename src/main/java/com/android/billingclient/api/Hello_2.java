/*
 * Final class holding one mutable public String field, which starts null.
 */
package com.android.billingclient.api;

public final class Hello_2 {
    public String Hello;
}
